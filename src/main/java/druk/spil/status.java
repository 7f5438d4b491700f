/*
 * Shows, one at a time, the status cards that lie at or before the deck position passed in slot
 * 173 of spil.statusList, and lets the user remove them. onCreate copies the shared list, gathers
 * its nonzero entries in deck order into statusVis, and opens on the most recent one, or on a
 * start image when there are none. The previous and next buttons move picIndex within the first
 * control entries. Remove clears the shown card in both the copy and spil.statusList, then
 * rebuilds statusVis from the list.
 */
package druk.spil;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class status extends Activity {

    int loopIndex;
    int status;
    int control;
    int picIndex;
    int[] statusVis;

    public static int[] statuslist;
    public static int aktPosSI;
    public static int[] statusList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status);

        final int[] statuslist = new int[175];

        final ImageView statusImg = (ImageView) findViewById(R.id.statusImage);

        final int[] statusVis = new int[44];
        loopIndex = 0;
        while(loopIndex <= 43){
            statusVis[loopIndex] = 0;
            loopIndex++;
        }

        loopIndex = 0;
        while(loopIndex <= 174) {
            statuslist[loopIndex] = spil.statusList[loopIndex];
            loopIndex++;
        }

        // control counts the collected cards. For example, with status cards at positions 5 and 40
        // and slot 173 holding 40, statusVis gets those two ids in that order, control becomes 2,
        // and picIndex 1 shows the card at 40.
        control = 0;
        status = 0;
        //Collect the status cards drawn up to the current deck position
        while(status<=spil.statusList[173]){
            if(statuslist[status] != 0){
                statusVis[control] = statuslist[status];
                control++;
            }
            status++;
        }
        if(control == 0){
            statusImg.setImageResource(R.drawable.start);
        } else {
            picIndex = control-1;
            statusImg.setImageResource(statusVis[picIndex]);
        }

        final Button statusPrevButton = (Button) findViewById(R.id.statusPreButton);
        statusPrevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prePicS(statusImg, statusVis);

            }
        });

        final Button statusNextButton = (Button) findViewById(R.id.statusNextButton);
        statusNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextPicS(statusImg, statusVis);
            }
        });

        final Button statusRemoveButton = (Button) findViewById(R.id.statusRemoveButton);
        statusRemoveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removePicS(statusImg, statusVis, statuslist);

            }
        });
    }

    public void prePicS(final ImageView statusImg, final int[] statusVis) {
        if (picIndex != 0 && control != 0) {
            picIndex--;
            statusImg.setImageResource(statusVis[picIndex]);
        }
    }

    public void nextPicS(final ImageView statusImg, final int[] statusVis) {
        if (picIndex != (control - 1) && control != 0 && control != 1) {
            picIndex++;
            statusImg.setImageResource(statusVis[picIndex]);
        }
    }

    /**
     * Zeroes every list slot that holds the shown card's id, which is one slot because each status
     * id is placed once. The image is chosen first from the old statusVis: the card before it, or
     * at index 0 the card after, which the rebuild then moves into index 0. Because
     * spil.statusList is written too, the removal lasts until spil.onCreate clears the list.
     */
    public void removePicS(final ImageView statusImg, final int[] statusVis, final int[] statuslist) {
        if(control != 0){
            // loopIndex keeps the removed card's index, because picIndex may move before the
            // clearing loop runs.
            loopIndex = picIndex;
            if(picIndex != 0){
                if(control != 1){
                    picIndex--;
                    statusImg.setImageResource(statusVis[picIndex]);
                } else {
                    statusImg.setImageResource(R.drawable.start);
                }
            } else if(picIndex == 0){
                if(control != 1){
                    //The next card moves to index 0 once the list is rebuilt
                    statusImg.setImageResource(statusVis[picIndex + 1]);
                } else {
                    statusImg.setImageResource(R.drawable.start);
                }
            } else {
                statusImg.setImageResource(statusVis[picIndex]);
            }
            status = 0;
            while(status <= statuslist[173]){
                if(statusVis[loopIndex] == statuslist[status]){
                    statuslist[status] = 0;
                    spil.statusList[status] = 0;
                }
                status++;
            }
            // The rebuild lowers control by one; entries past control stay in statusVis, but the
            // buttons never reach them.
            control = 0;
            status = 0;
            while(status<=spil.statusList[173]){
                if(statuslist[status] != 0){
                    statusVis[control] = statuslist[status];
                    control++;
                }
                status++;
            }

        } else {
            statusImg.setImageResource(R.drawable.start);
        }
    }
}
