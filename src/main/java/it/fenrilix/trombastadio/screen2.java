/*
 * Screen2 shows a full-screen list of 28 team names, and a tap stores the tapped entry's 1-based
 * position in the static _selectedteam and closes the screen, so the caller can read the pick once
 * it is back in front. onCreate builds the process-wide BA only once and posts WaitForLayout,
 * which polls every 5 ms until the layout has a width. afterFirstLayout then builds the activity's
 * BA and runs the process globals, then _globals, then _activity_create, each through BA's lookup
 * of static subs by name. A pause flag kept in the shared process state lets events through only
 * when they are allowed while paused. mostCurrent is the instance that every static sub acts on.
 */
package it.fenrilix.trombastadio;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;

import java.lang.ref.WeakReference;

public class screen2 extends Activity {
	/**
	 * Set in onCreate and onResume, and cleared in onPause only when the pausing instance is still
	 * current, so an older instance that pauses late never clears a newer one.
	 */
	public static screen2 mostCurrent;
	/**
	 * Static and reset in onCreate; once it is set, any WaitForLayout run still queued returns at
	 * once, so afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process; it is passed as _firsttime and then
	 * cleared.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Created once per process and reused by later instances, so the sub table and the shared
	 * pause state survive recreation.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
/**
 * 0 means nothing was picked; otherwise it holds the list position plus one.
 */
public static int _selectedteam = 0;
public Common __c = null;
public ListViewWrapper _listview1 = null;
public main _main = null;

    @Override 
	public void onPause() {
		super.onPause();
        if (_activity != null && this == mostCurrent) {
            BA.LogInfo("** Activity (screen2) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            // The flag true lets the event run while paused; this class declares no activity_pause
            // sub, and the flag false asks not to fail when the sub is missing.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            // Marks the shared state as paused before mostCurrent is cleared, so later events that
            // are not allowed during a pause are dropped.
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            processBA.setActivityPaused(false);
        }
    }
    private static void initializeGlobals() {
        // allowDuringPause is true because this runs before afterFirstLayout unpauses the shared
        // state; with false, the stub BA would drop the event.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
            // Built from the application context so that it can outlive this activity; loadHtSubs
            // indexes the static methods whose names start with "_".
            processBA = new BA(this.getApplicationContext(), null, null, "com.example.trombastadio", "com.example.trombastadio.screen2");
            processBA.loadHtSubs(this.getClass());
		}
        // The activity stays paused until the first layout is done; onResume runs before that
        // while activityBA is still null, so it leaves the flag alone.
        processBA.setActivityPaused(true);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Right after setContentView the layout is not measured yet, so the rest of creation waits
		// for WaitForLayout.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            // With no current instance (for example after onPause), polling stops here.
            if (mostCurrent == null)
                return;
			// A width of 0 means the layout has not been measured yet, so the check is posted
			// again in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			// Calls the instance that is current now, which need not be the one that posted the
			// first poll.
			mostCurrent.afterFirstLayout();
		}
	}
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.example.trombastadio", "com.example.trombastadio.screen2");
        // A weak reference keeps the process state from holding the activity alive;
        // BA.currentActivity reads it.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // The order matters: _globals creates _listview1, and _activity_create then initialises
        // it, so reversing the two would hit a null wrapper.
        main.initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (screen2) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs sub code; if another instance became current meanwhile, this one
		// must not unpause the shared state.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
    }

/**
 * Position i holds the team for _selectedteam i+1, so "juve" at position 1 gives 2 and the last
 * entry, at 27, gives 28.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The event name "ListView1" is what routes a tap on an entry to _listview1_itemclick.
mostCurrent._listview1.Initialize(mostCurrent.activityBA,"ListView1");
mostCurrent._listview1.AddSingleLine("italia");
mostCurrent._listview1.AddSingleLine("juve");
mostCurrent._listview1.AddSingleLine("inter");
mostCurrent._listview1.AddSingleLine("milan");
mostCurrent._listview1.AddSingleLine("napoli");
mostCurrent._listview1.AddSingleLine("fiorentina");
mostCurrent._listview1.AddSingleLine("udinese");
mostCurrent._listview1.AddSingleLine("roma");
mostCurrent._listview1.AddSingleLine("lazio");
mostCurrent._listview1.AddSingleLine("catania");
mostCurrent._listview1.AddSingleLine("parma");
mostCurrent._listview1.AddSingleLine("cagliari");
mostCurrent._listview1.AddSingleLine("chievo");
mostCurrent._listview1.AddSingleLine("bologna");
mostCurrent._listview1.AddSingleLine("sampdoria");
mostCurrent._listview1.AddSingleLine("atalanta");
mostCurrent._listview1.AddSingleLine("torino");
mostCurrent._listview1.AddSingleLine("genoa");
mostCurrent._listview1.AddSingleLine("sassuolo");
mostCurrent._listview1.AddSingleLine("verona");
mostCurrent._listview1.AddSingleLine("livorno");
mostCurrent._listview1.AddSingleLine("empoli");
mostCurrent._listview1.AddSingleLine("carpi");
mostCurrent._listview1.AddSingleLine("frosinone");
mostCurrent._listview1.AddSingleLine("palermo");
mostCurrent._listview1.AddSingleLine("crotone");
mostCurrent._listview1.AddSingleLine("pescara");
mostCurrent._listview1.AddSingleLine("bomboletta da stadio");
// PerXToCurrent(100) and PerYToCurrent(100) make the list fill the whole activity from its
// top-left corner.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._listview1.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
public static String  _globals() throws Exception{
mostCurrent._listview1 = new ListViewWrapper();
return "";
}
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
// The +1 keeps 0 free to mean nothing picked.
_selectedteam = (int) (_position+1);
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
_selectedteam = 0;
return "";
}
}
