/*
 * Rules screen where one button switches the picture between two intro images and another button
 * starts spil. introFlip remembers which image comes next, so each press alternates between intro2
 * and intro1.
 */
package druk.spil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

//--- instructions ---//
public class regler extends Activity {
	/**
	 * A value of 0 means the next press shows intro2; a value of 1 means the next press shows
	 * intro1.
	 */
	int introFlip = 0;
	
		/** Called when the activity is first created. */
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.regler);	
	        
	        // The intent is built once and reused by every press of the play button.
	        Intent spil1 = new Intent(regler.this, spil.class);
	        
	        //inistantiate
	        final ImageView reglImg = (ImageView) findViewById(R.id.reglerImage);
	        
	        //play-button listener
	        final Button startReglButton = (Button) findViewById(R.id.startReglButton);
	        startReglButton.setOnClickListener(new View.OnClickListener() {    
	        	
	            @Override
	            public void onClick(View v) {
	    	        startActivity(spil1);
	            }
	            
	        });
	        
	        //change image listener
	        final Button reglButton = (Button) findViewById(R.id.reglerButton);
	        reglButton.setOnClickListener(new View.OnClickListener() {    
	        	
	            @Override
	            public void onClick(View v) {
	    	        reglerPic(reglImg);
	            }
	            
	        });
	
	    }
	    
	    public void reglerPic(ImageView reglImg) {

    		// Each call sets the image and then flips the flag, so the images alternate on every
    		// press.
    		if (introFlip == 0) {
    			reglImg.setImageResource(R.drawable.intro2);
    			introFlip = 1;
    		}
    		else {
    			reglImg.setImageResource(R.drawable.intro1);
    			introFlip = 0;
    		}
    	}
}
