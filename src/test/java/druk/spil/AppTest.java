/*
 * Robolectric tests start the app from its launcher intent and walk from the start menu into the
 * rules and deck screens, checking which drawable each image shows, which toasts appear and what
 * the static spil.aktPos, spil.statusList and spil.instantList hold. Screens are chained the way
 * the app chains them: tap clicks a button, takes the intent that click started and builds that
 * activity with open. shown turns an ImageView into the resource id its drawable was loaded from,
 * so every card check compares R.drawable constants. The spil statics are read right after actions
 * on a deck this test opened.
 */
package druk.spil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.google.ads.AdView;
import java.util.Arrays;
import java.util.stream.IntStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Drives the app through its screens, starting from the manifest's launcher entry. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    static Activity open(Intent intent) throws Exception {
        // An intent with no explicit component gives null from getComponent here, so the test
        // fails with a NullPointerException rather than resolving the intent.
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create through resume and makes the window visible, so views are laid out
        // and their click listeners are attached before any click.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Activity launch() throws Exception {
        // This is the manifest's MAIN/LAUNCHER activity; with no such entry the intent is null and
        // open fails.
        return open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("druk.spil"));
    }

    static void click(Activity screen, int button) {
        // performClick returns true only when a click listener is set, so a button wired to
        // nothing fails here.
        assertTrue(screen.findViewById(button).performClick());
    }

    /** Clicks the button and opens the screen that it starts. */
    static Activity tap(Activity screen, int button) throws Exception {
        click(screen, button);
        // Each call takes the oldest unread started intent off the queue, so the next tap sees
        // only what its own click started; null means the click started nothing.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        return open(next);
    }

    static void press(Activity screen, int key) {
        View decor = screen.getWindow().getDecorView();
        // Both down and up are sent so the screen gets a whole key press, whichever of the two it
        // reacts to.
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }

    static int shown(Activity screen, int image) {
        return shadowOf(((ImageView) screen.findViewById(image)).getDrawable()).getCreatedFromResId();
    }

    /** Pages from position 0 to 172 and returns the cards seen. */
    static int[] read(Activity deck) {
        // The deck holds 173 cards, the same total the progress toasts print; position 0 is
        // already shown on open, so 172 clicks reach position 172.
        int[] cards = new int[173];
        for (int position = 0; position < 173; position++) {
            if (position > 0) {
                click(deck, R.id.nextButton);
            }
            cards[position] = shown(deck, R.id.image);
        }
        return cards;
    }

    static long count(int[] cards, int first, int last) {
        // The range is inclusive and compares raw resource ids, so a kind's count holds only while
        // all its drawables' ids lie between its first and last constant.
        return IntStream.of(cards).filter(card -> card >= first && card <= last).count();
    }

    @Test
    public void startMenuShowsBannerAndOpensDeckAndRules() throws Exception {
        Activity menu = launch();
        assertTrue(menu instanceof Drinking);
        // Only the stub AdView is checked for; the banner's first child must be one.
        assertTrue(((ViewGroup) menu.findViewById(R.id.bannerLayout)).getChildAt(0) instanceof AdView);
        assertTrue(tap(menu, R.id.startButton) instanceof spil);
        // The same menu object is tapped again, since the first started screen is built separately
        // and the menu's buttons still respond.
        assertTrue(tap(menu, R.id.reglButton) instanceof regler);
    }

    @Test
    public void rulesFlipPicturesAndPlayOpensDeck() throws Exception {
        Activity rules = tap(launch(), R.id.reglButton);
        assertEquals(R.drawable.intro1, shown(rules, R.id.reglerImage));
        // Each click swaps the picture: intro1 → intro2 → intro1 → intro2.
        for (int picture : new int[] {R.drawable.intro2, R.drawable.intro1, R.drawable.intro2}) {
            click(rules, R.id.reglerButton);
            assertEquals(picture, shown(rules, R.id.reglerImage));
        }
        assertTrue(tap(rules, R.id.startReglButton) instanceof spil);
    }

    @Test
    public void deckHoldsAllCardsShuffledAnewAndStopsAtBothEnds() throws Exception {
        Activity deck = tap(launch(), R.id.startButton);
        int[] cards = read(deck);
        // One next past position 172 must leave the last card showing.
        click(deck, R.id.nextButton);
        assertEquals(cards[172], shown(deck, R.id.image));
        // 173 back clicks: 172 move from position 172 to 0 and the last one, with position −1, is
        // clamped by Math.max to expect cards[0] again.
        for (int position = 171; position >= -1; position--) {
            click(deck, R.id.preButton);
            assertEquals(cards[Math.max(position, 0)], shown(deck, R.id.image));
        }
        // Every position holds a different card, and 65 + 44 + 30 + 34 = 173 splits them all among
        // the four kinds.
        assertEquals(173, IntStream.of(cards).distinct().count());
        assertEquals(65, count(cards, R.drawable.a, R.drawable.a9));
        assertEquals(44, count(cards, R.drawable.s, R.drawable.s9));
        assertEquals(30, count(cards, R.drawable.i, R.drawable.i9));
        assertEquals(34, count(cards, R.drawable.m, R.drawable.m9));
        // A second launch must deal another order, so the deck is shuffled on each opening.
        assertFalse(Arrays.equals(cards, read(tap(launch(), R.id.startButton))));
    }

    /**
     * Pages the deck to the fourth card of one kind, opens its list and pages and removes there:
     * removing the last entry shows the one before, removing the first shows the one after.
     */
    static void checkList(int button, int image, int pre, int remove, int next, int first, int last)
            throws Exception {
        Activity deck = tap(launch(), R.id.startButton);
        int[] drawn = new int[4];
        // The loop stops clicking after the fourth match, so the deck, and then the list, shows
        // drawn[3].
        for (int found = 0; found < 4; ) {
            int card = shown(deck, R.id.image);
            if (card >= first && card <= last) {
                drawn[found++] = card;
            }
            if (found < 4) {
                click(deck, R.id.nextButton);
            }
        }
        Activity list = tap(deck, button);
        // Trace: next at the end stays on 3; removing 3 shows 2; back to 1, 0, and stays at 0;
        // next 1; back 0; removing 0 shows 1; removing 1 shows 2; next stays on 2, the only entry
        // left.
        int[][] steps = {
            {next, drawn[3]}, {remove, drawn[2]}, {pre, drawn[1]}, {pre, drawn[0]}, {pre, drawn[0]},
            {next, drawn[1]}, {pre, drawn[0]}, {remove, drawn[1]}, {remove, drawn[2]}, {next, drawn[2]}};
        assertEquals(drawn[3], shown(list, image));
        for (int[] step : steps) {
            click(list, step[0]);
            assertEquals(step[1], shown(list, image));
        }
        int[] left = button == R.id.stButton ? spil.statusList : spil.instantList;
        for (int card : drawn) {
            // Only drawn[2] may still be in the static list; the other three must be gone.
            assertEquals(card == drawn[2], IntStream.of(left).anyMatch(slot -> slot == card));
        }
        list = tap(deck, button);
        assertEquals(drawn[2], shown(list, image));
        click(list, remove);
        // Removing the last entry shows the start picture, and a reopened list stays empty.
        assertEquals(R.drawable.start, shown(list, image));
        assertEquals(R.drawable.start, shown(tap(deck, button), image));
    }

    @Test
    public void statusListPagesAndRemovesDrawnCards() throws Exception {
        checkList(R.id.stButton, R.id.statusImage, R.id.statusPreButton, R.id.statusRemoveButton,
                R.id.statusNextButton, R.drawable.s, R.drawable.s9);
    }

    @Test
    public void instantListPagesAndRemovesDrawnCards() throws Exception {
        checkList(R.id.inButton, R.id.instantImage, R.id.instantPreButton, R.id.instantRemoveButton,
                R.id.instantNextButton, R.drawable.i, R.drawable.i9);
    }

    @Test
    public void menuThenNextShowsProgressInsteadOfMoving() throws Exception {
        Activity deck = tap(launch(), R.id.startButton);
        String[] progress = {"A long way to go\n\t\t1/173", "About half way\n\t81/173",
            "Last third of the deck\n\t\t173/173"};
        int[] positions = {0, 80, 172};
        for (int step = 0; step < 3; step++) {
            // This loop ends only because the menu-then-next of the step before leaves next moving
            // cards again.
            while (spil.aktPos < positions[step]) {
                click(deck, R.id.nextButton);
            }
            int card = shown(deck, R.id.image);
            press(deck, KeyEvent.KEYCODE_MENU);
            click(deck, R.id.nextButton);
            // The toast counts from 1, so position 80 shows 81/173.
            assertEquals(progress[step], ShadowToast.getTextOfLatestToast());
            assertEquals(card, shown(deck, R.id.image));
            assertEquals(positions[step], spil.aktPos);
        }
    }

    @Test
    public void menuTwiceOrMenuThenBackLetsNextMove() throws Exception {
        Activity deck = tap(launch(), R.id.startButton);
        press(deck, KeyEvent.KEYCODE_MENU);
        press(deck, KeyEvent.KEYCODE_MENU);
        click(deck, R.id.nextButton);
        // A freshly opened deck is expected at position 0, so one move gives 1.
        assertEquals(1, spil.aktPos);
        press(deck, KeyEvent.KEYCODE_MENU);
        press(deck, KeyEvent.KEYCODE_BACK);
        assertFalse(deck.isFinishing());
        click(deck, R.id.nextButton);
        assertEquals(2, spil.aktPos);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void firstBackShowsJokeSecondLeavesDeck() throws Exception {
        Activity deck = tap(launch(), R.id.startButton);
        press(deck, KeyEvent.KEYCODE_BACK);
        // The first back only shows a toast; the second finishes the deck.
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(deck.isFinishing());
        press(deck, KeyEvent.KEYCODE_BACK);
        assertTrue(deck.isFinishing());
    }

    @Test
    public void setspilClearsOneSlotOfEachList() throws Exception {
        tap(launch(), R.id.startButton);
        // Clones keep a snapshot, since the spil arrays themselves are changed by the calls below.
        int[] status = spil.statusList.clone();
        int[] instant = spil.instantList.clone();
        // getAsInt throws when every slot is 0, so each list must hold a non-zero entry once the
        // deck is open.
        int statusSlot = IntStream.range(0, 173).filter(n -> status[n] != 0).findFirst().getAsInt();
        int instantSlot = IntStream.range(0, 173).filter(n -> instant[n] != 0).findFirst().getAsInt();
        spil.setspilS(statusSlot);
        spil.setspilI(instantSlot);
        status[statusSlot] = 0;
        instant[instantSlot] = 0;
        // Each call must zero exactly its slot and leave every other entry as it was.
        assertArrayEquals(status, spil.statusList);
        assertArrayEquals(instant, spil.instantList);
    }
}
