/*
 * Start menu screen that shows the main layout, places a banner ad in the banner container and
 * wires two buttons that open the spil and regler activities. Both intents are built once in
 * onCreate, and every later click hands the same intent to startActivity.
 */
package druk.spil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

//--- startmenu ---//
public class Drinking extends Activity {
	/** Called when the activity is first created. */
		@Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.main);
	        
	        LinearLayout layout = (LinearLayout) findViewById(R.id.bannerLayout);
	        // The banner is added to the layout before the ad is requested, so the view is already
	        // in place when loadAd fills it.
	        AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
	        layout.addView(adView);
	        AdRequest request = new AdRequest();
	        // Passing false asks the ad library for real ads instead of test ads.
	        request.setTesting(false);
	        
	        adView.loadAd(request);
	        
	        // The intents are created before the listeners because the anonymous listeners capture
	        // them, which only works while these locals are never reassigned.
	        Intent spil1 = new Intent(Drinking.this, spil.class);

	        Intent regler1 = new Intent(Drinking.this, regler.class);
	        
	        //play-button listener
	        final Button startSButton = (Button) findViewById(R.id.startButton);
	        startSButton.setOnClickListener(new View.OnClickListener() {    
	        	
	            @Override
	            public void onClick(View v) {
	    	        startActivity(spil1);
	            }
	            
	        });
	        
	        Button reglerButton = (Button) findViewById(R.id.reglButton);
	        reglerButton.setOnClickListener(new View.OnClickListener() {    
	        	
	            @Override
	            public void onClick(View v) {
	    	        startActivity(regler1);
	            }
	            
	        });

	        
	    }
}
