/*
 * Builds a shuffled deck of 173 card images, shows one card at a time, and passes the positions of
 * status and instant cards to two other screens through static arrays. onCreate clears the shared
 * lists and places each card from four resource groups into a random empty slot of imgA. It
 * records status and instant cards at their deck position in statusList and instantList. The
 * previous and next buttons move aktPos through imgA, while the two side buttons store aktPos in
 * slot 173 of the matching list before starting the status or instant activity. The options-menu
 * callback and the back key drive two counters, easterM and easterB, that can turn the next button
 * into a progress message, and joke() picks which message the back key shows and decides when it
 * exits.
 */
package druk.spil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Activity that holds the deck; its static lists and aktPos can be reached from other classes
 * without an instance, and status depends on this by reading spil.statusList directly.
 */
public class spil extends Activity {
    int ran;
    int statusControl = 0;
    int instantControl = 0;
    /**
     * Index of the card on screen, kept within 0..172 by prePic and nextPic; reset to 0 in
     * onCreate and copied into slot 173 of a list before a side screen opens.
     */
    public static int aktPos = 0;
    /**
     * Set by joke() to a value from 0 to 20 other than 1, and set to 1 by onBackPressed after it
     * shows a message; a back press while it is 1 leaves the activity.
     */
    int exit = 0;
    /**
     * easterM and easterB form a small state machine: options-menu calls raise easterM, back
     * presses in certain states raise easterB, and every deck button resets both to 0.
     */
    int easterM = 0;
    int easterB = 0;
    /**
     * Slots 0..172 mirror deck positions and hold an instant card's resource id where one lies,
     * otherwise 0; slot 173 carries aktPos to the instant screen and slot 174 is cleared in
     * onCreate.
     */
    public static int[] instantList = new int[175];
    /**
     * Same layout as instantList but for status cards; the status screen copies and edits this
     * array directly.
     */
    public static int[] statusList = new int[175];

    //Reference
    int[] imgA;
    int[] action;
    int[] status;
    int[] instant;
    int[] mandatory;

    /**
     * Loop counters for the four placement loops in onCreate, each counting through one resource
     * group.
     */
    int Action;
    int Status;
    int Instant;
    int Mandatory;
    /**
     * Static counter for the clearing loop in onCreate; it ends at 173.
     */
    public static int clearIndex;

    /**
     * Zeroes one slot and hands back the same shared array, not a copy; the slot must be in 0..174
     * or the access throws ArrayIndexOutOfBoundsException.
     */
    public static int[] getinstantList(int slot) {
        instantList[slot] = 0;
        return instantList;
    }

    /**
     * Assigning the returned array back leaves the field on the same array, so the only effect is
     * that this slot is cleared.
     */
    public static void setspilI(int slot) {
        instantList = getinstantList(slot);
    }

    public static int[] getstatusList(int slot) {
        statusList[slot] = 0;
        return statusList;

    }

    /**
     * Clears one statusList slot through getstatusList, just as setspilI does for instantList.
     */
    public static void setspilS(int slot) {
        statusList = getstatusList(slot);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spil);

        final Intent statusSide = new Intent(this, status.class);
        final Intent instantSide = new Intent(this, instant.class);
        final ImageView img = (ImageView) findViewById(R.id.image);

        // Deck of resource ids by position, where 0 marks an empty slot; this works because
        // Android resource ids are never 0, so the placement loops can test a slot against 0.
        final int[] imgA = new int[173];
        int[] action = new int[65];
        int[] status = new int[44];
        int[] instant = new int[30];
        int[] mandatory = new int[35];
        clearIndex = 0;

        // Empties every deck position before placement, and the get calls zero the same list slots
        // a second time. Slot 173 is not touched here, because each side button writes it before
        // starting its screen.
        while (clearIndex <= 172) {
            imgA[clearIndex] = 0;
            statusList[clearIndex] = 0;
            getstatusList(clearIndex);
            instantList[clearIndex] = 0;
            getinstantList(clearIndex);
            clearIndex++;
        }

        // A new deck starts at its first card with the menu and back counters cleared.
        aktPos = 0;
        easterM = 0;
        easterB = 0;

        statusList[174] = 0;
        instantList[174] = 0;

        //<editor-fold desc="Image Assignments">
        //Actions
        action[0] = R.drawable.a;
        action[1] = R.drawable.a1;
        action[2] = R.drawable.a2;
        action[3] = R.drawable.a3;
        action[4] = R.drawable.a4;
        action[5] = R.drawable.a5;
        action[6] = R.drawable.a6;
        action[7] = R.drawable.a7;
        action[8] = R.drawable.a8;
        action[9] = R.drawable.a9;
        action[10] = R.drawable.a10;
        action[11] = R.drawable.a11;
        action[12] = R.drawable.a12;
        action[13] = R.drawable.a13;
        action[14] = R.drawable.a14;
        action[15] = R.drawable.a15;
        action[16] = R.drawable.a16;
        action[17] = R.drawable.a17;
        action[18] = R.drawable.a18;
        action[19] = R.drawable.a19;
        action[20] = R.drawable.a20;
        action[21] = R.drawable.a21;
        action[22] = R.drawable.a22;
        action[23] = R.drawable.a23;
        action[24] = R.drawable.a24;
        action[25] = R.drawable.a25;
        action[26] = R.drawable.a26;
        action[27] = R.drawable.a27;
        action[28] = R.drawable.a28;
        action[29] = R.drawable.a29;
        action[30] = R.drawable.a30;
        action[31] = R.drawable.a31;
        action[32] = R.drawable.a32;
        action[33] = R.drawable.a33;
        action[34] = R.drawable.a34;
        action[35] = R.drawable.a35;
        action[36] = R.drawable.a36;
        action[37] = R.drawable.a37;
        action[38] = R.drawable.a38;
        action[39] = R.drawable.a39;
        action[40] = R.drawable.a40;
        action[41] = R.drawable.a41;
        action[42] = R.drawable.a42;
        action[43] = R.drawable.a43;
        action[44] = R.drawable.a44;
        action[45] = R.drawable.a45;
        action[46] = R.drawable.a46;
        action[47] = R.drawable.a47;
        action[48] = R.drawable.a48;
        action[49] = R.drawable.a49;
        action[50] = R.drawable.a50;
        action[51] = R.drawable.a51;
        action[52] = R.drawable.a52;
        action[53] = R.drawable.a53;
        action[54] = R.drawable.a54;
        action[55] = R.drawable.a55;
        action[56] = R.drawable.a56;
        action[57] = R.drawable.a57;
        action[58] = R.drawable.a58;
        action[59] = R.drawable.a59;
        action[60] = R.drawable.a60;
        action[61] = R.drawable.a61;
        action[62] = R.drawable.a62;
        action[63] = R.drawable.a63;
        action[64] = R.drawable.a64;

        //Status
        status[0] = R.drawable.s;
        status[1] = R.drawable.s1;
        status[2] = R.drawable.s2;
        status[3] = R.drawable.s3;
        status[4] = R.drawable.s4;
        status[5] = R.drawable.s5;
        status[6] = R.drawable.s6;
        status[7] = R.drawable.s7;
        status[8] = R.drawable.s8;
        status[9] = R.drawable.s9;
        status[10] = R.drawable.s10;
        status[11] = R.drawable.s11;
        status[12] = R.drawable.s12;
        status[13] = R.drawable.s13;
        status[14] = R.drawable.s14;
        status[15] = R.drawable.s15;
        status[16] = R.drawable.s16;
        status[17] = R.drawable.s17;
        status[18] = R.drawable.s18;
        status[19] = R.drawable.s19;
        status[20] = R.drawable.s20;
        status[21] = R.drawable.s21;
        status[22] = R.drawable.s22;
        status[23] = R.drawable.s23;
        status[24] = R.drawable.s24;
        status[25] = R.drawable.s25;
        status[26] = R.drawable.s26;
        status[27] = R.drawable.s27;
        status[28] = R.drawable.s28;
        status[29] = R.drawable.s29;
        status[30] = R.drawable.s30;
        status[31] = R.drawable.s31;
        status[32] = R.drawable.s32;
        status[33] = R.drawable.s33;
        status[34] = R.drawable.s34;
        status[35] = R.drawable.s35;
        status[36] = R.drawable.s36;
        status[37] = R.drawable.s37;
        status[38] = R.drawable.s38;
        status[39] = R.drawable.s39;
        status[40] = R.drawable.s40;
        status[41] = R.drawable.s41;
        status[42] = R.drawable.s42;
        status[43] = R.drawable.s43;

        //Instant
        instant[0] = R.drawable.i;
        instant[1] = R.drawable.i1;
        instant[2] = R.drawable.i2;
        instant[3] = R.drawable.i3;
        instant[4] = R.drawable.i4;
        instant[5] = R.drawable.i5;
        instant[6] = R.drawable.i6;
        instant[7] = R.drawable.i7;
        instant[8] = R.drawable.i8;
        instant[9] = R.drawable.i9;
        instant[10] = R.drawable.i10;
        instant[11] = R.drawable.i11;
        instant[12] = R.drawable.i12;
        instant[13] = R.drawable.i13;
        instant[14] = R.drawable.i14;
        instant[15] = R.drawable.i15;
        instant[16] = R.drawable.i16;
        instant[17] = R.drawable.i17;
        instant[18] = R.drawable.i18;
        instant[19] = R.drawable.i19;
        instant[20] = R.drawable.i20;
        instant[21] = R.drawable.i21;
        instant[22] = R.drawable.i22;
        instant[23] = R.drawable.i23;
        instant[24] = R.drawable.i24;
        instant[25] = R.drawable.i25;
        instant[26] = R.drawable.i26;
        instant[27] = R.drawable.i27;
        instant[28] = R.drawable.i28;
        instant[29] = R.drawable.i29;

        //Mandatory
        mandatory[0] = R.drawable.m;
        mandatory[1] = R.drawable.m1;
        mandatory[2] = R.drawable.m2;
        mandatory[3] = R.drawable.m3;
        mandatory[4] = R.drawable.m4;
        mandatory[5] = R.drawable.m5;
        mandatory[6] = R.drawable.m6;
        mandatory[7] = R.drawable.m7;
        mandatory[8] = R.drawable.m8;
        mandatory[9] = R.drawable.m9;
        mandatory[10] = R.drawable.m10;
        mandatory[11] = R.drawable.m11;
        mandatory[12] = R.drawable.m12;
        mandatory[13] = R.drawable.m13;
        mandatory[14] = R.drawable.m14;
        mandatory[15] = R.drawable.m15;
        mandatory[16] = R.drawable.m16;
        mandatory[17] = R.drawable.m17;
        mandatory[18] = R.drawable.m18;
        mandatory[19] = R.drawable.m19;
        mandatory[20] = R.drawable.m20;
        mandatory[21] = R.drawable.m21;
        mandatory[22] = R.drawable.m22;
        mandatory[23] = R.drawable.m23;
        mandatory[24] = R.drawable.m24;
        mandatory[25] = R.drawable.m25;
        mandatory[26] = R.drawable.m26;
        mandatory[27] = R.drawable.m27;
        mandatory[28] = R.drawable.m28;
        mandatory[29] = R.drawable.m29;
        mandatory[30] = R.drawable.m30;
        mandatory[31] = R.drawable.m31;
        mandatory[32] = R.drawable.m32;
        mandatory[33] = R.drawable.m33;

        //</editor-fold desc="Image Assignments">

        //<editor-fold desc="Positioning">
        Action = 0;
        // The group sizes are 65 action, 44 status, 30 instant and 34 mandatory cards, and
        // 65+44+30+34 = 173, the deck length, so the four loops together fill every slot exactly
        // once.
        while (Action <= 64) {
            // Math.random() is below 1, so the product is below 173 and the cast gives a slot in
            // 0..172; taken slots are drawn again. For the last card only one slot is free, so
            // each draw succeeds with chance 1/173, and the loop may spin many times but still
            // ends because a free slot exists.
            int ran = (int) (Math.random() * 173);
            while (imgA[ran] != 0) {
                ran = (int) (Math.random() * 173);
            }
            imgA[ran] = action[Action];
            Action += 1;
        }

        Status = 0;
        while (Status <= 43) {
            int ran = (int) (Math.random() * 173);
            while (imgA[ran] != 0) {
                ran = (int) (Math.random() * 173);
            }
            imgA[ran] = status[Status];
            // Storing the id at the same index ties a status card to its deck position, which lets
            // the status screen collect the cards up to aktPos.
            statusList[ran] = status[Status];
            Status += 1;
        }

        Instant = 0;
        while (Instant <= 29) {
            int ran = (int) (Math.random() * 173);
            while (imgA[ran] != 0) {
                ran = (int) (Math.random() * 173);
            }
            imgA[ran] = instant[Instant];
            // Same position record for instant cards, which the instant screen reads through
            // instantList.
            instantList[ran] = instant[Instant];
            Instant += 1;
        }

        Mandatory = 0;
        while (Mandatory <= 33) {
            int ran = (int) (Math.random() * 173);
            while (imgA[ran] != 0) {
                ran = (int) (Math.random() * 173);
            }
            imgA[ran] = mandatory[Mandatory];
            Mandatory += 1;
        }

        //</editor-fold desc="Positioning">

        final Button prevButton = (Button) findViewById(R.id.preButton);
        // joke() re-rolls exit, so a back press after this shows a message instead of leaving; the
        // counters are cleared before the move.
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joke();
                easterM = 0;
                easterB = 0;
                prePic(img, imgA);
            }
        });

        final Button nxtButton = (Button) findViewById(R.id.nextButton);
        nxtButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joke();
                // After exactly one options-menu call with no back press, this press shows
                // progress instead of advancing. For example, at aktPos 99 the range 75..124
                // matches and the text ends in 100/173.
                if (easterM == 1 && easterB == 0) {
                    if (aktPos >= 0 && aktPos <= 74) {
                        Context context = getApplicationContext();
                        // The count is shown 1-based while aktPos is 0-based; the newline and tabs
                        // only lay out the toast text.
                        CharSequence text = "A long way to go\n\t\t" + (aktPos + 1) + "/173" ;
                        int duration = Toast.LENGTH_SHORT;

                        Toast toast = Toast.makeText(context, text, duration);
                        toast.show();
                    } else if (aktPos >= 75 && aktPos <= 124) {
                        Context context = getApplicationContext();
                        CharSequence text = "About half way\n\t" + (aktPos + 1) + "/173" ;
                        int duration = Toast.LENGTH_SHORT;

                        Toast toast = Toast.makeText(context, text, duration);
                        toast.show();
                    } else if (aktPos >= 125 && aktPos <= 172) {
                        Context context = getApplicationContext();
                        CharSequence text = "Last third of the deck\n\t\t" + (aktPos + 1) + "/173" ;
                        int duration = Toast.LENGTH_SHORT;

                        Toast toast = Toast.makeText(context, text, duration);
                        toast.show();
                    }
                } else {
                    nextPic(img, imgA);
                }
                // Reset after either path, so each menu call yields at most one progress message.
                easterM = 0;
                easterB = 0;
            }
        });

        final Button tilStatus = (Button) findViewById(R.id.stButton);
        tilStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joke();
                //Slot 173 carries the current deck position
                statusList[173] = aktPos;

                easterM = 0;
                easterB = 0;
                // status uses slot 173 as the last deck index it scans, so the slot must be
                // written before this start.
                startActivity(statusSide);
            }
        });

        final Button tilInstant = (Button) findViewById(R.id.inButton);
        tilInstant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joke();
                // Same hand-off for the instant screen, this time through instantList.
                instantList[173] = aktPos;

                easterM = 0;
                easterB = 0;
                startActivity(instantSide);
            }
        });
        // Shows position 0, matching aktPos after the reset above.
        img.setImageResource(imgA[0]);
    }

    /**
     * Math.random()*21 truncates to 0..20, and the loop rejects 1, so after any call the next back
     * press shows a message rather than exiting. The four buttons and onCreateOptionsMenu call it.
     */
    private void joke() {
        exit = (int) (Math.random() * 21);
        while (exit == 1) {
            exit =(int) (Math.random() * 21);
        }
    }

    /**
     * Advances easterM according to the current pair (easterM, easterB): (0,0) goes to (1,0),
     * (1,0) to (2,0), (1,1) to (3,1), (2,1) to (4,1), and any other pair back to (0,0). Returning
     * false tells Android not to show an options menu, so the callback serves only as a trigger.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        joke();
        if((easterM == 0 && easterB == 0) || (easterM == 1 && easterB == 0)) {
            easterM++;
        } else if(easterM == 1 && easterB == 1) {
            easterM = 3;
        } else if(easterM == 2 && easterB == 1) {
            easterM = 4;
        } else {
            easterM =0;
            easterB =0;
        }
        return false;
    }

    /**
     * In states (1,0) and (2,0) a back press only raises easterB. Otherwise it shows the message
     * chosen by exit, leaves only when exit is already 1, and then sets exit to 1. So exiting
     * takes two back presses in a row with no button or menu call between them; for example, exit
     * 5 shows a toast and becomes 1, and the next press calls super.
     */
    @Override
    public void onBackPressed() {
        if((easterM == 1 && easterB == 0) || (easterM == 2 && easterB == 0)){
            easterB++;
        } else {
            // exit 0 also covers the first back press after launch, since the field starts at 0
            // and joke() may not have run yet.
            if (exit == 0) {
                Context context = getApplicationContext();
                CharSequence text = "Tits or GTFO";
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }

            if (exit == 2) {
                Context context = getApplicationContext();
                CharSequence text = "The cake is a lie!";
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }

            if (exit == 3) {
                Context context = getApplicationContext();
                CharSequence text = "Red leader standing by!";
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }

            if (exit == 4) {
                Context context = getApplicationContext();
                CharSequence text = "I can't fap to this!";
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }

            if (exit == 5) {
                Context context = getApplicationContext();
                CharSequence text = "Everybody likes Mudkips!";
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }

            if (exit == 6) {
                Context context = getApplicationContext();
                CharSequence text = "Longcat is looong!";
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }

            if (exit == 7) {
                Context context = getApplicationContext();
                CharSequence text = "FUUUUUUUUUUUUUUUUUU!";
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }

            if (exit == 8) {
                Context context = getApplicationContext();
                CharSequence text = "The Game!";
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }

            if (exit == 9) {
                Context context = getApplicationContext();
                CharSequence text = "Cool story, bro!";
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }

            if (exit == 10) {
                Context context = getApplicationContext();
                CharSequence text = "My brain is full of fuck!";
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }

            if (exit == 11) {
                Context context = getApplicationContext();
                CharSequence text = "You raff, you ruse!";
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }

            if (exit == 12) {
                Context context = getApplicationContext();
                CharSequence text = "Boxxy, Queen of b!";
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }

            if (exit == 13) {
                Context context = getApplicationContext();
                CharSequence text = "Newfags can't triforce!";
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }

            if (exit == 14) {
                Context context = getApplicationContext();
                CharSequence text = "Pony tiem!";
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }

            if (exit == 15) {
                Context context = getApplicationContext();
                CharSequence text = "Doubles, check em'!";
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }

            if (exit == 16) {
                Context context = getApplicationContext();
                CharSequence text = "You mad!";
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }

            if (exit == 17) {
                Context context = getApplicationContext();
                CharSequence text = "OP is a faggot!";
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }

            if (exit == 18) {
                Context context = getApplicationContext();
                CharSequence text = "Puddi puddi puddi!";
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }

            if (exit == 19) {
                Context context = getApplicationContext();
                CharSequence text = "Bump!";
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }

            if (exit == 20) {
                Context context = getApplicationContext();
                CharSequence text = "OVER 9000!";
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }

            // Checked after all the message branches, none of which match 1, so the press that
            // exits shows no toast.
            if (exit == 1) {
                super.onBackPressed();
            }
            // Arms the next back press to exit; any joke() call in between disarms it again.
            exit = 1;
            easterM = 0;
            easterB = 0;
        }
    }

    /**
     * Steps one card back and does nothing at position 0, leaving the image unchanged.
     */
    public void prePic(final ImageView img, int[] imgA) {
        if (aktPos != 0) {
            aktPos--;
            img.setImageResource(imgA[aktPos]);
        }
    }

    /**
     * Steps one card forward and stops at 172, the last index of the 173-card deck.
     */
    public void nextPic(final ImageView img, final int[] imgA) {
        if (aktPos != 172) {
            aktPos++;
            img.setImageResource(imgA[aktPos]);
        }
    }
}
