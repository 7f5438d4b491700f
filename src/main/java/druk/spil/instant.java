/*
 * Shows the nonzero drawable ids from the shared spil.instantList one at a time and lets the
 * player step back and forward and remove the one on screen. onCreate copies the 175 entries into
 * a local array and compacts the nonzero ones into instantVis, with control counting them. The
 * buttons then move picPos within 0..control-1. Removal zeroes the matching entries in both the
 * local copy and spil.instantList and then compacts again, so spil also sees the removal.
 */
package druk.spil;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class instant extends Activity {
	public static int aktPosSI;
	public static int[] instantList;
	public static int[] instantlist;
	/**
	 * This is a loop counter in onCreate; in removePicI it holds the instantVis index of the image
	 * being removed.
	 */
	int scanIndex;
	/**
	 * Index into instantVis of the image on screen, kept within 0..control-1 while control is
	 * above zero.
	 */
	int picPos;
	/**
	 * Number of valid leading entries in instantVis; entries past it may be stale.
	 */
	int control;
	int instant;
	int[] instantVis;
	  
		/** Called when the activity is first created. */
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.instant);
	        
	        // This local hides the static field of the same name, so only this copy and
	        // spil.instantList are changed here.
	        int[] instantlist = new int[175];
	        
	        //inistantiate
	        final ImageView instantImg = (ImageView) findViewById(R.id.instantImage);

	        // Holds up to 44 compacted ids; more nonzero entries than that would throw
	        // ArrayIndexOutOfBoundsException.
	        int[] instantVis = new int[44];
	    	
	    	scanIndex = 0;
	    	while (scanIndex <= 43) {
	    		instantVis[scanIndex] = 0;
	    		scanIndex++;
	    	}
	
	    	scanIndex = 0;
	    	while (scanIndex <= 174) {
	    		instantlist[scanIndex] = spil.instantList[scanIndex];
	    		scanIndex++;
	    	}
	    	
	    	control = 0;
	    	instant = 0;
	    	// The scan limit is read from entry 173; for example, if entries 0..2 are {A, 0, B}
	    	// and entry 173 is 2, instantVis becomes {A, B} and control is 2.
	    	while (instant <= spil.instantList[173]) {
	    		if (instantlist[instant] != 0) {
		    		instantVis[control]=instantlist[instant];
		    		control++;
	    		}
	    		instant++;
	    	}

	    	if (control == 0) {
	    		instantImg.setImageResource(R.drawable.start);
	    	}
	    	else {
	    		// Viewing starts at the last compacted entry, so B is shown first in that example.
	    		picPos = control - 1;
	    		instantImg.setImageResource(instantVis[picPos]);
	    	}
	        
	        //prePic-button listener
	        final Button instantPrevButton = (Button) findViewById(R.id.instantPreButton);
	        instantPrevButton.setOnClickListener(new View.OnClickListener() {
		        
	            @Override
	            public void onClick(View v) {
	            	prePicI(instantImg, instantVis);
	    	        
	            }
	                        
	        });
	        
	        //nextPic-button listener
	        final Button instantNextButton = (Button) findViewById(R.id.instantNextButton);
	        instantNextButton.setOnClickListener(new View.OnClickListener() {    
		        
	            @Override
	            public void onClick(View v) {
	            	nextPicI(instantImg, instantVis);
	    	        
	            }
	                        
	        });
	        
	        //removePic-button listener
	        final Button instantRemoveButton = (Button) findViewById(R.id.instantRemoveButton);
	        instantRemoveButton.setOnClickListener(new View.OnClickListener() {    
		        
	            @Override
	            public void onClick(View v) {
	            	removePicI(instantImg, instantVis, instantlist);
	    	        
	            }
	                        
	        });
	
	    }
		    
		    public void prePicI(ImageView instantImg, int[] instantVis) {
		    	// Going back stops at index 0 and does nothing when the list is empty.
		    	if ((picPos != 0) && (control != 0)) {
		    		picPos--;
		    		instantImg.setImageResource(instantVis[picPos]);
		    	}
		    }
		    
		    public void nextPicI(ImageView instantImg, int[] instantVis) {
		    	// Going forward stops at the last valid entry, control - 1.
		    	if ((picPos != (control - 1)) && (control != 0) && (control != 1)) {
		    		picPos++;
		    		instantImg.setImageResource(instantVis[picPos]);
		    	}
		    }
		    
		    public void removePicI(ImageView instantImg, int[] instantVis, int[] instantlist) {
		    	// With nothing to remove, the start image is shown again.
		    	if (control == 0) {
		    		instantImg.setImageResource(R.drawable.start);
		    	}
		    	else {

		    		// Save the shown entry before picPos can move to the previous one, because that
		    		// saved entry is the one removed.
		    		scanIndex = picPos;

		    		if (picPos == 0) {
		    			if (control == 1) {
		    				instantImg.setImageResource(R.drawable.start);
		    			}
		    			else {
		    				// picPos stays: the next card moves to index 0 once the list is rebuilt
		    				instantImg.setImageResource(instantVis[picPos + 1]);
		    			}
		    		}
		    		else if (picPos != 0) {
		    			if (control == 1) {
		    				instantImg.setImageResource(R.drawable.start);
		    			}
		    			else {
		    				// Stepping back keeps picPos valid after the compacted list shrinks by
		    				// one entry; with {A, B, C} and C shown, B is shown next.
		    				picPos--;
		    				instantImg.setImageResource(instantVis[picPos]);
		    			}
		    		}
		    		else {
		    			instantImg.setImageResource(instantVis[picPos]);
		    		}

		  
			    	instant = 0;
			    	// Every entry equal to the removed id is cleared, including duplicates, and
			    	// each one is cleared in the shared spil array as well.
			    	while (instant <= instantlist[173]) {

			    		if (instantVis[scanIndex]==instantlist[instant]) {
			    			instantlist[instant] = 0;
			    			spil.instantList[instant] = 0;
			    		}

			    		instant++;

			    	}

			    	// The compacted list is rebuilt from the start; old ids beyond the new control
			    	// stay in the array but are never shown. When the last image is removed,
			    	// control becomes 0 and both navigation buttons stop doing anything.
			    	control = 0;
			    	instant = 0;
			    	while (instant <= spil.instantList[173]) {
			    		if (instantlist[instant] != 0) {
				    		instantVis[control]=instantlist[instant];
				    		control++;
			    		}
			    		instant++;
			    	}
		    	}
		    		

		    }
}
