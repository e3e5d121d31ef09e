/*
 * Runs a single full-screen Android screen that plays a horn sound for as long as the screen is
 * touched, lets the user choose one of five bundled sounds or a microphone recording, and shows a
 * team background with an animated flag. The chosen team is stored in config.ini under key "1".
 * Android lifecycle callbacks are forwarded through processBA as named events such as
 * activity_create and activity_resume, which reach the underscore-prefixed static handlers further
 * down. Those handlers reach views through the static mostCurrent. Startup runs in a fixed order:
 * onCreate, then WaitForLayout polls until the layout is measured, then afterFirstLayout sets up
 * the process globals, then the per-instance globals, then activity_create, then activity_resume.
 */
package it.fenrilix.trombastadio;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.gifdecoder.GifDecoder;
import anywheresoftware.b4a.audio.AudioRecordApp;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import com.rootsoft.audiorecorder.AudioRecorder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. onCreate and onResume set it and onPause clears it, so the
	 * static handlers below act on whichever instance is live.
	 */
	public static main mostCurrent;
	/**
	 * Guards WaitForLayout so the post-layout setup runs once per onCreate. onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process completes. It is passed as the
	 * firsttime flag, so one-time work such as initializing the recorder happens once per process.
	 */
	static boolean isFirst = true;
    /**
     * Ensures that the process-level globals of both main and screen2 are created once, even when
     * the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created on the first onCreate and reused by later instances. Every event
	 * and hook in this class is raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout. It stays null until afterFirstLayout runs, and onResume
	 * relies on that to tell a first creation from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem while activity_create adds entries, then turned into real menu entries
     * in onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A newly created instance
     * finishes it in onCreate. The reference is weak so that it does not keep the old activity
     * alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Drives the flag GIF animation. It is created in _process_globals, so it outlives any single
     * activity instance, and it must be disabled before Screen2 opens.
     */
    public static Timer _timer1 =null;
/**
 * Index of the GIF frame on display. _timer1_tick wraps it back to 0 after the last frame.
 */
public static int _frameindex = 0;
public static AudioRecordApp _audiorecordapp = null;
public static AudioRecorder _recorder = null;
public static RuntimePermissions _runtimepermissions = null;
/**
 * Id returned by the sound pool's Load for the selected sound, and the id that _activity_touch
 * plays. It is replaced by the radio button handlers, by the resume logic and after a recording.
 */
public static int _soundid = 0;
public static int _dialogresponse = 0;
public static int _stopdialogresponse = 0;
/**
 * Scratch value used by the volume-key handling to step the music stream by one unit.
 */
public static int _volume = 0;
/**
 * Team name read from and written to config.ini. It also forms the asset file names "<team>.jpg"
 * and "<team> bandiera.gif". The value "bomboletta da stadio" is the default and means no flag is
 * shown.
 */
public static String _currentteam = "";
public Common __c = null;
public AdViewWrapper _bannerad = null;
public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
public IntentWrapper _shareintent = null;
public Phone.PhoneIntents _phoneintents = null;
public SoundPoolWrapper _soundpool = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton1 = null;
public Phone _phone = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton2 = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton3 = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton4 = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton5 = null;
public BitmapDrawable _backgroundbmp = null;
public ImageViewWrapper _flag = null;
public GifDecoder _gifdecoder1 = null;
public ButtonWrapper _button2 = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton6 = null;
public ButtonWrapper _button3 = null;
/**
 * Read in _activity_resume to learn which team the user picked on Screen2.
 */
public screen2 _screen2 = null;

/**
 * Reports true when either main or screen2 has a current instance. Because onPause clears
 * mostCurrent, this means one of them is resumed.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (screen2.mostCurrent != null);
return vis;}
public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Lazily cached answer to whether an activity_keypress handler exists. A null value means the
	 * question has not been asked yet.
	 */
	private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Registered hooks get the first chance at the key. If a hook consumes it, nothing else
		// runs.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later, Back is reported as consumed at once and the handler runs
            // afterwards from the message queue. If that handler does not consume the key,
            // runDirectly then finishes the activity itself.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are handled synchronously, so an unconsumed result can still fall
                // through to the default handling in super.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Wraps the keypress dispatch so that it can run either immediately or later as a posted
     * Runnable, with kc carrying the key code for the posted case.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // A null result, for example from a handler that returns nothing, is treated as
            // consumed, the same as true.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
        
    }
@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        // The same lazy caching as onKeySubExist, but for the activity_keyup handler.
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the new one rather than the
		// launching intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Only the current instance reports a pause. An older instance that pauses after a newer
        // one was created stays silent.
        if (_activity != null && this == mostCurrent) {
			// Closes any open message box so that no dialog stays attached to a paused activity.
			Msgbox.dismiss(true);
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null)
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            // Marks the process as paused and drops mostCurrent, so a ResumeMessage still queued
            // finds no current instance and does nothing.
            processBA.setActivityPaused(true);
            mostCurrent = null;
            // A finishing instance is not remembered, because there is no leftover instance for
            // the next onCreate to close.
            if (!activityBA.activity.isFinishing())
                previousOne = new WeakReference<Activity>(this);
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared on any destroy, so a later onCreate does not try to finish an activity that is
		// already gone.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting the message makes activity_resume run after onResume returns. On the very
        	// first creation, afterFirstLayout raises activity_resume itself instead.
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }
    /**
     * Holds a weak reference to the instance that posted it. When it runs, it drops the event if
     * that instance has since paused or been replaced.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
    }
	/**
	 * Creates the list on first use. Items collect here until the options menu is built.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button only when a handler for its click exists.
            // Reflection lets this run on API levels without ActionBar, and any failure is only
            // printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        // A hook that returns true takes over the menu entirely, and the built-in items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items exist means no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// setShowAsAction is called by reflection and only on Honeycomb and later. Items
			// flagged addToBar go on the action bar when there is room.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item's click raises "<eventName>_click" in lower case. For example the
			// "Condividi" item, added with event "msg2", raises msg2_click, which reaches
			// _msg2_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button is routed to the activity_actionbarhomeclick event. Every
        // other item falls through to the framework.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
            }
    @Override
	public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The result of the hook is ignored, and true is returned so that the menu is always
        // displayed.
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
        
	}
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, which avoids dispatching an event that
       // nobody handles.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Click listener that raises the item's click event, passing the item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that WaitForLayout and the checks in afterFirstLayout see this instance as
        // current.
        mostCurrent = this;
		// First creation in this process: build processBA, load the event handlers of this class,
		// and record the display density used for layout scaling.
		if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.example.trombastadio", "com.example.trombastadio.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The process stays marked as paused until afterFirstLayout finishes creation and raises
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Clears the reference to the previous instance's activity BA until afterFirstLayout
        // stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout does its work for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the helper returns true, WaitForLayout is scheduled here after 5 ms. Otherwise this
        // method does not post it.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then pins its size and calls afterFirstLayout
	 * once. It gives up silently if no instance is current or if setup has already run.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
			// Before the first measure pass the width is 0, for example right after
			// setContentView, so the check is re-posted instead of building views with zero size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params so that the size stays fixed once
			// views are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    private void afterFirstLayout() {
        // An instance that was replaced before its layout was measured does nothing.
        if (this != mostCurrent)
			return;
		// The activity BA is bound to this layout, with processBA as its parent.
		activityBA = new BA(this, layout, processBA, "com.example.trombastadio", "com.example.trombastadio.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from zero for the views of this new layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the framework receives SHELL and CREATE events and the activity wrapper is
        // re-bound. Otherwise this block is skipped.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.example.trombastadio.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters. Process globals such as _timer1 and _recorder must exist before
        // _globals creates the per-instance wrappers, and both must exist before activity_create,
        // which uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later instances get firsttime false and skip the
		// one-time initialization.
		isFirst = false;
		// If another instance became current while activity_create was running, the resume steps
		// are left to that instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so that the items added during activity_create appear. The
        // call goes through reflection and only on Honeycomb and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Raises one activity_permissionresult event per permission, carrying the name and a granted
	 * flag. The WaitFor in ResumableSub_RadioButton6_CheckedChange receives these as result[0] and
	 * result[1].
	 */
	public void onRequestPermissionsResult(int requestCode,
		String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
		}
            
	}

/**
 * Builds the screen: the sound pool, the Screen1 layout, the recorder on first launch, the banner
 * and interstitial ads, the saved team, the background, the positions of the controls, the flag,
 * the menu entries and the default horn sound. The layout must be loaded before the radio buttons
 * and buttons are positioned further down.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// SoundPool allows at most one simultaneous stream here. Starting a new stream therefore displaces
// the one already playing, which _activity_touch depends on to stop the horn.
mostCurrent._soundpool.Initialize((int) (1));
mostCurrent._activity.LoadLayout("Screen1",mostCurrent.activityBA);
// The audio recorder objects are process globals, so they are initialized only on the first
// creation in the process.
if (_firsttime) { 
_audiorecordapp.Initialize("audioRecorder");
_recorder.Initialize(processBA);
 };
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd","",mostCurrent._bannerad.SIZE_SMART_BANNER);
// The banner spans the full width at the top-left corner. Its height comes from _getadoffset,
// which is also the vertical offset used for the flag.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),(int) (Common.DipToCurrent((int) (0))),(int) (Common.DipToCurrent((int) (0))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_getadoffset());
mostCurrent._bannerad.LoadAd();
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"","");
mostCurrent._interstitialad.LoadAd();
_runtimepermissions = new RuntimePermissions();
String _safedir = _runtimepermissions.GetSafeDirDefaultExternal("");
// Without writable external storage the team cannot be persisted, so the default team is used and
// the user sees a warning.
if (File.getExternalWritable()) { 
if (File.Exists(File.getDirDefaultExternal(),"config.ini")) { 
// config.ini stores the team under key "1". For example, a file holding 1=juve gives _currentteam
// "juve", the background "juve.jpg" and the flag "juve bandiera.gif".
_currentteam = _readconfig(BA.NumberToString(1),File.getDirDefaultExternal(),"config.ini");
 }else {
// First run: an empty file is created and the default team is stored under key "1".
File.WriteString(_safedir,"config.ini","");
_writeconfig(BA.NumberToString(1),"bomboletta da stadio",File.getDirDefaultExternal(),"config.ini");
_currentteam = "bomboletta da stadio";
 };
 }else {
Common.Msgbox(BA.ObjectToCharSequence("Impossibile scrivere sulla card!"),BA.ObjectToCharSequence(".:ATTENZIONE:."),mostCurrent.activityBA);
_currentteam = "bomboletta da stadio";
 };
// The background is loaded at full screen size while keeping its aspect ratio, and then stretched
// to fill the view through FILL gravity.
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmapResize(File.getDirAssets(),_currentteam+".jpg",Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA),Common.True).getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
// There are three width bands: below 468dip, from 468dip up to 728dip, and 728dip or more. For
// example, on a screen 400dip wide the radio buttons sit 100dip above the bottom and button2 sits
// 150dip above it. The wider bands also shift every control right by 50dip or 90dip and lift it a
// little higher.
if (mostCurrent._activity.getWidth()<Common.DipToCurrent((int) (468))) { 
mostCurrent._radiobutton1.setTop((int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (100))));
mostCurrent._radiobutton2.setTop((int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (100))));
mostCurrent._radiobutton3.setTop((int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (100))));
mostCurrent._radiobutton4.setTop((int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (100))));
mostCurrent._radiobutton5.setTop((int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (100))));
mostCurrent._radiobutton6.setTop((int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (100))));
mostCurrent._button2.setTop((int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (150))));
mostCurrent._button3.setTop((int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (100))));
 }else if(mostCurrent._activity.getWidth()<Common.DipToCurrent((int) (728))) { 
mostCurrent._radiobutton1.setLeft((int) (mostCurrent._radiobutton1.getLeft()+Common.DipToCurrent((int) (50))));
mostCurrent._radiobutton2.setLeft((int) (mostCurrent._radiobutton2.getLeft()+Common.DipToCurrent((int) (50))));
mostCurrent._radiobutton3.setLeft((int) (mostCurrent._radiobutton3.getLeft()+Common.DipToCurrent((int) (50))));
mostCurrent._radiobutton4.setLeft((int) (mostCurrent._radiobutton4.getLeft()+Common.DipToCurrent((int) (50))));
mostCurrent._radiobutton5.setLeft((int) (mostCurrent._radiobutton5.getLeft()+Common.DipToCurrent((int) (50))));
mostCurrent._radiobutton6.setLeft((int) (mostCurrent._radiobutton6.getLeft()+Common.DipToCurrent((int) (50))));
mostCurrent._button2.setLeft((int) (mostCurrent._button2.getLeft()+Common.DipToCurrent((int) (50))));
mostCurrent._button3.setLeft((int) (mostCurrent._button3.getLeft()+Common.DipToCurrent((int) (50))));
mostCurrent._radiobutton1.setTop((int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (120))));
mostCurrent._radiobutton2.setTop((int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (120))));
mostCurrent._radiobutton3.setTop((int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (120))));
mostCurrent._radiobutton4.setTop((int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (120))));
mostCurrent._radiobutton5.setTop((int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (120))));
mostCurrent._radiobutton6.setTop((int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (120))));
mostCurrent._button2.setTop((int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (170))));
mostCurrent._button3.setTop((int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (120))));
 }else {
mostCurrent._radiobutton1.setLeft((int) (mostCurrent._radiobutton1.getLeft()+Common.DipToCurrent((int) (90))));
mostCurrent._radiobutton2.setLeft((int) (mostCurrent._radiobutton2.getLeft()+Common.DipToCurrent((int) (90))));
mostCurrent._radiobutton3.setLeft((int) (mostCurrent._radiobutton3.getLeft()+Common.DipToCurrent((int) (90))));
mostCurrent._radiobutton4.setLeft((int) (mostCurrent._radiobutton4.getLeft()+Common.DipToCurrent((int) (90))));
mostCurrent._radiobutton5.setLeft((int) (mostCurrent._radiobutton5.getLeft()+Common.DipToCurrent((int) (90))));
mostCurrent._radiobutton6.setLeft((int) (mostCurrent._radiobutton6.getLeft()+Common.DipToCurrent((int) (90))));
mostCurrent._button2.setLeft((int) (mostCurrent._button2.getLeft()+Common.DipToCurrent((int) (90))));
mostCurrent._button3.setLeft((int) (mostCurrent._button3.getLeft()+Common.DipToCurrent((int) (90))));
mostCurrent._radiobutton1.setTop((int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (150))));
mostCurrent._radiobutton2.setTop((int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (150))));
mostCurrent._radiobutton3.setTop((int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (150))));
mostCurrent._radiobutton4.setTop((int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (150))));
mostCurrent._radiobutton5.setTop((int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (150))));
mostCurrent._radiobutton6.setTop((int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (150))));
mostCurrent._button2.setTop((int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (200))));
mostCurrent._button3.setTop((int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (150))));
 };
// The flag goes below the banner when the banner is visible, adding 20dip or 30dip to the ad
// offset. Otherwise it sits at a fixed top position. It is always 150 by 99 dip.
if (mostCurrent._activity.getWidth()<Common.DipToCurrent((int) (468))) { 
mostCurrent._flag.Initialize(mostCurrent.activityBA,"ImageView1");
if (mostCurrent._bannerad.getVisible()) { 
mostCurrent._activity.AddView((android.view.View)(mostCurrent._flag.getObject()),Common.DipToCurrent((int) (70)),(int) (_getadoffset()+Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (150)),Common.DipToCurrent((int) (99)));
 }else {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._flag.getObject()),Common.DipToCurrent((int) (70)),Common.DipToCurrent((int) (70)),Common.DipToCurrent((int) (150)),Common.DipToCurrent((int) (99)));
 };
 }else {
mostCurrent._flag.Initialize(mostCurrent.activityBA,"ImageView1");
if (mostCurrent._bannerad.getVisible()) { 
mostCurrent._activity.AddView((android.view.View)(mostCurrent._flag.getObject()),Common.DipToCurrent((int) (100)),(int) (_getadoffset()+Common.DipToCurrent((int) (30))),Common.DipToCurrent((int) (150)),Common.DipToCurrent((int) (99)));
 }else {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._flag.getObject()),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (90)),Common.DipToCurrent((int) (150)),Common.DipToCurrent((int) (99)));
 };
 };
// The default team has no flag, so the view is hidden. Any other team starts the flag animation.
if ((_currentteam).equals("bomboletta da stadio")) { 
mostCurrent._flag.setVisible(Common.False);
 }else {
_showflag();
 };
// The event names msg, msg2, msg3 and msg4 route menu clicks to _msg_click through _msg4_click.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Squadre"),"msg");
mostCurrent._activity.AddMenuItem2(BA.ObjectToCharSequence("Condividi"),"msg2",Common.LoadBitmap(File.getDirAssets(),"share.png").getObject());
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Privacy Policy"),"msg3");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Esci"),"msg4");
// The first radio button's sound is loaded by default. _activity_resume, which runs right after,
// reloads whatever radio button is checked.
_soundid = mostCurrent._soundpool.Load(File.getDirAssets(),"tromba.ogg");
return "";
}
/**
 * Handles the hardware keys. Menu stops the flag timer and opens Screen2 without consuming the
 * key. Back closes the app and counts as consumed. The volume keys step the music stream by one.
 * Any other key returns false so that default handling applies.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _consumed = false;
_consumed = Common.True;
// switchObjectToInt returns the position of the matching option: 0 for Menu, 1 for Back, 2 for
// Volume Down, 3 for Volume Up, and the default branch otherwise.
switch (BA.switchObjectToInt((Object)(_keycode),Common.KeyCodes.KEYCODE_MENU,Common.KeyCodes.KEYCODE_BACK,Common.KeyCodes.KEYCODE_VOLUME_DOWN,Common.KeyCodes.KEYCODE_VOLUME_UP)) {
case 0: {
_timer1.setEnabled(Common.False);
Common.StartActivity(processBA,(Object)("Screen2"));
_consumed = Common.False;
 break; }
case 1: {
mostCurrent._activity.Finish();
Common.ExitApplication();
 break; }
case 2: {
_volume = mostCurrent._phone.GetVolume(mostCurrent._phone.STREAM_MUSIC);
// Clamped at 0. Pressing Volume Down at volume 0 keeps it at 0, and the final argument of
// SetVolume shows the system volume UI.
if (_volume>0) { 
_volume = (int) (_volume-1);
 }else {
_volume = (int) (0);
 };
mostCurrent._phone.SetVolume(mostCurrent._phone.STREAM_MUSIC,_volume,Common.True);
 break; }
case 3: {
_volume = mostCurrent._phone.GetVolume(mostCurrent._phone.STREAM_MUSIC);
// Clamped at the stream maximum. For example, with a maximum of 15, pressing Volume Up at 15 stays
// at 15.
if (_volume<mostCurrent._phone.GetMaxVolume(mostCurrent._phone.STREAM_MUSIC)) { 
_volume = (int) (_volume+1);
 }else {
_volume = mostCurrent._phone.GetMaxVolume(mostCurrent._phone.STREAM_MUSIC);
 };
mostCurrent._phone.SetVolume(mostCurrent._phone.STREAM_MUSIC,_volume,Common.True);
 break; }
default: {
_consumed = Common.False;
 break; }
}
;
return _consumed;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs on every return to this screen, including after Screen2. It rebuilds the sound pool with
 * the checked sound, then applies the team chosen on Screen2.
 */
public static String  _activity_resume() throws Exception{
// A fresh pool invalidates the old sound id, so the checks below load the sound again. If several
// buttons were checked, the last one checked in the order 1 to 6 would win.
mostCurrent._soundpool.Initialize((int) (1));
if (mostCurrent._radiobutton1.getChecked()==Common.True) { 
_soundid = mostCurrent._soundpool.Load(File.getDirAssets(),"tromba.ogg");
 };
if (mostCurrent._radiobutton2.getChecked()==Common.True) { 
_soundid = mostCurrent._soundpool.Load(File.getDirAssets(),"tromba2.ogg");
 };
if (mostCurrent._radiobutton3.getChecked()==Common.True) { 
_soundid = mostCurrent._soundpool.Load(File.getDirAssets(),"tromba3.ogg");
 };
if (mostCurrent._radiobutton4.getChecked()==Common.True) { 
_soundid = mostCurrent._soundpool.Load(File.getDirAssets(),"tromba4.ogg");
 };
if (mostCurrent._radiobutton5.getChecked()==Common.True) { 
_soundid = mostCurrent._soundpool.Load(File.getDirAssets(),"tromba5.ogg");
 };
if (mostCurrent._radiobutton6.getChecked()==Common.True) { 
_soundid = mostCurrent._soundpool.Load(File.getDirDefaultExternal(),"Record1.wav");
 };
// Team numbers 1 to 27 each map to an asset name. For example, 2 gives "juve.jpg" as the
// background, writes 1=juve to config.ini and animates "juve bandiera.gif".
if (mostCurrent._screen2._selectedteam==1) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"italia.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
// When storage is not writable, only the background changes. The config file, _currentteam and the
// flag are left as they were.
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"italia",File.getDirDefaultExternal(),"config.ini");
_currentteam = "italia";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==2) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"juve.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"juve",File.getDirDefaultExternal(),"config.ini");
_currentteam = "juve";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==3) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"inter.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"inter",File.getDirDefaultExternal(),"config.ini");
_currentteam = "inter";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==4) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"milan.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"milan",File.getDirDefaultExternal(),"config.ini");
_currentteam = "milan";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==5) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"napoli.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"napoli",File.getDirDefaultExternal(),"config.ini");
_currentteam = "napoli";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==6) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"fiorentina.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"fiorentina",File.getDirDefaultExternal(),"config.ini");
_currentteam = "fiorentina";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==7) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"udinese.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"udinese",File.getDirDefaultExternal(),"config.ini");
_currentteam = "udinese";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==8) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"roma.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"roma",File.getDirDefaultExternal(),"config.ini");
_currentteam = "roma";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==9) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"lazio.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"lazio",File.getDirDefaultExternal(),"config.ini");
_currentteam = "lazio";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==10) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"catania.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"catania",File.getDirDefaultExternal(),"config.ini");
_currentteam = "catania";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==11) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"parma.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"parma",File.getDirDefaultExternal(),"config.ini");
_currentteam = "parma";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==12) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"cagliari.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"cagliari",File.getDirDefaultExternal(),"config.ini");
_currentteam = "cagliari";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==13) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"chievo.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"chievo",File.getDirDefaultExternal(),"config.ini");
_currentteam = "chievo";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==14) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"bologna.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"bologna",File.getDirDefaultExternal(),"config.ini");
_currentteam = "bologna";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==15) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"sampdoria.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"sampdoria",File.getDirDefaultExternal(),"config.ini");
_currentteam = "sampdoria";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==16) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"atalanta.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"atalanta",File.getDirDefaultExternal(),"config.ini");
_currentteam = "atalanta";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==17) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"torino.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"torino",File.getDirDefaultExternal(),"config.ini");
_currentteam = "torino";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==18) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"genoa.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"genoa",File.getDirDefaultExternal(),"config.ini");
_currentteam = "genoa";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==19) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"sassuolo.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"sassuolo",File.getDirDefaultExternal(),"config.ini");
_currentteam = "sassuolo";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==20) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"verona.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"verona",File.getDirDefaultExternal(),"config.ini");
_currentteam = "verona";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==21) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"livorno.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"livorno",File.getDirDefaultExternal(),"config.ini");
_currentteam = "livorno";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==22) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"empoli.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"empoli",File.getDirDefaultExternal(),"config.ini");
_currentteam = "empoli";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==23) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"carpi.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"carpi",File.getDirDefaultExternal(),"config.ini");
_currentteam = "carpi";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==24) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"frosinone.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"frosinone",File.getDirDefaultExternal(),"config.ini");
_currentteam = "frosinone";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==25) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"palermo.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"palermo",File.getDirDefaultExternal(),"config.ini");
_currentteam = "palermo";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==26) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"crotone.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"crotone",File.getDirDefaultExternal(),"config.ini");
_currentteam = "crotone";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==27) { 
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"pescara.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"pescara",File.getDirDefaultExternal(),"config.ini");
_currentteam = "pescara";
mostCurrent._flag.setVisible(Common.True);
_showflag();
 };
 }else if(mostCurrent._screen2._selectedteam==28) { 
// Team 28 is the default team: the flag is hidden and the default background is restored.
mostCurrent._flag.setVisible(Common.False);
mostCurrent._backgroundbmp.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"bomboletta da stadio.jpg").getObject()));
mostCurrent._backgroundbmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundbmp.getObject()));
if (File.getExternalWritable()==Common.False) { 
 }else {
_writeconfig(BA.NumberToString(1),"bomboletta da stadio",File.getDirDefaultExternal(),"config.ini");
 };
 }else {
// No new team was chosen. Opening Screen2 disabled _timer1, so the animation of the saved team is
// restarted here unless the default team is active.
if (File.getExternalWritable() && (_currentteam).equals("bomboletta da stadio")==Common.False) { 
_showflag();
 };
 };
return "";
}
/**
 * Plays the horn while a finger is down. On ACTION_DOWN the sound starts at full volume with no
 * loop and normal rate. On ACTION_UP the same sound starts at zero volume, and because the pool
 * holds one stream, this silent stream takes the place of the audible one.
 */
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
if (_action==MotionEvent.ACTION_DOWN) { 
mostCurrent._soundpool.Play(_soundid,(float) (1.0),(float) (1.0),(int) (1),(int) (0),(float) (1.0));};
if (_action==MotionEvent.ACTION_UP) { 
mostCurrent._soundpool.Play(_soundid,(float) (0.0),(float) (0.0),(int) (1),(int) (0),(float) (1.0));};
return "";
}
/**
 * Logs ad events. These handlers only write to the log.
 */
public static String  _ad_adscreendismissed() throws Exception{
Common.Log("screen dismissed");
return "";
}
public static String  _ad_failedtoreceivead(String _errorcode) throws Exception{
Common.Log("failed: "+_errorcode);
return "";
}
public static String  _ad_receivead() throws Exception{
Common.Log("received");
return "";
}
/**
 * Starts the flag animation for _currentteam. Old frames are disposed, "<team> bandiera.gif" is
 * loaded, frame 0 is shown, and the timer interval is set to that frame's delay before the timer
 * is enabled, so _timer1_tick can carry on from frame 0.
 */
public static String  _showflag() throws Exception{
mostCurrent._gifdecoder1.DisposeFrames();
mostCurrent._gifdecoder1.Load(File.getDirAssets(),_currentteam+" bandiera.gif");
_frameindex = (int) (0);
_timer1.setInterval((long) (mostCurrent._gifdecoder1.Delay(_frameindex)));
mostCurrent._flag.setGravity(Common.Gravity.FILL);
mostCurrent._flag.setBitmap(mostCurrent._gifdecoder1.Frame(_frameindex));
_timer1.setEnabled(Common.True);
// Frame 0 is also written to the default external folder as PNG and as JPEG, with 85 as the
// quality argument.
mostCurrent._gifdecoder1.SaveFrame((int) (0),File.getDirDefaultExternal(),"frame0.png","",(int) (85));
mostCurrent._gifdecoder1.SaveFrame((int) (0),File.getDirDefaultExternal(),"frame0.jpg","",(int) (85));
return "";
}
/**
 * Records a new custom sound. Msgbox2 returns only after the user answers, so the recording runs
 * while the Stop dialog is open. Annulla leaves everything unchanged. Any previous Record1.wav is
 * deleted before a new one is written.
 */
public static String  _button2_click() throws Exception{
_dialogresponse = Common.Msgbox2(BA.ObjectToCharSequence("Pronti per registrare?"),BA.ObjectToCharSequence("Registrazione"),"Start","Annulla","",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_dialogresponse==Common.DialogResponse.POSITIVE) { 
if (File.Exists(File.getDirDefaultExternal(),"Record1.wav")) { 
File.Delete(File.getDirDefaultExternal(),"Record1.wav");
 };
// The recorder must be configured in this order, source, then format, then encoder, then output
// file, before prepare and start.
_recorder.setAudioSource(_recorder.AS_MIC);
_recorder.setOutputFormat(_recorder.OF_THREE_GPP);
_recorder.setAudioEncoder(_recorder.AE_AMR_NB);
_recorder.setOutputFile(File.getDirDefaultExternal(),"Record1.wav");
_recorder.prepare();
_recorder.start();
_stopdialogresponse = Common.Msgbox2(BA.ObjectToCharSequence("Premere Stop per fermare"),BA.ObjectToCharSequence("Registrazione"),"Stop","","",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_stopdialogresponse==Common.DialogResponse.POSITIVE) { 
_recorder.stop();
// The new recording is loaded into the pool and becomes the sound that touches play.
_soundid = mostCurrent._soundpool.Load(File.getDirDefaultExternal(),"Record1.wav");
Common.ToastMessageShow(BA.ObjectToCharSequence("Registrazione effettuata..."),Common.False);
 };
 };
return "";
}
public static String  _button3_click() throws Exception{
// Opens the same options menu that the hardware Menu key shows.
mostCurrent._activity.OpenMenu();
return "";
}
/**
 * Returns the banner height in pixels. On screens under 6 inches it depends on the screen height
 * in dip: up to 400 gives 32dip, up to 720 gives 50dip, anything above gives 90dip. For example, a
 * height of 1920px at scale 3 is 640dip, so the result is 50dip. Larger screens get 90dip in
 * portrait and 50dip in landscape.
 */
public static int  _getadoffset() throws Exception{
int _offset = 0;
float _screenheightscaled = 0f;
_offset = (int) (0);
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
_screenheightscaled = (float) ((double)(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height)/(double)Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
Common.Log("ScreenHeightScaled="+BA.NumberToString(_screenheightscaled));
if (_screenheightscaled<=400) { 
_offset = Common.DipToCurrent((int) (32));
 }else if(_screenheightscaled>400 && _screenheightscaled<=720) { 
_offset = Common.DipToCurrent((int) (50));
 }else if(_screenheightscaled>720) { 
_offset = Common.DipToCurrent((int) (90));
 };
 }else {
_offset = (int) ((Common.PerYToCurrent((float) (100),mostCurrent.activityBA)>Common.PerXToCurrent((float) (100),mostCurrent.activityBA)) ? Common.DipToCurrent((int) (90)) : Common.DipToCurrent((int) (50)));
 };
return _offset;
}
/**
 * Creates fresh wrapper objects for each new instance and resets the instance state. Because
 * _currentteam returns to "" here, activity_create must read it again from config.ini.
 */
public static String  _globals() throws Exception{
mostCurrent._bannerad = new AdViewWrapper();
mostCurrent._interstitialad = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._shareintent = new IntentWrapper();
mostCurrent._phoneintents = new Phone.PhoneIntents();
mostCurrent._soundpool = new SoundPoolWrapper();
_soundid = 0;
_dialogresponse = 0;
_stopdialogresponse = 0;
mostCurrent._radiobutton1 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._phone = new Phone();
_volume = 0;
mostCurrent._radiobutton2 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radiobutton3 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radiobutton4 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radiobutton5 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._backgroundbmp = new BitmapDrawable();
_currentteam = "";
mostCurrent._flag = new ImageViewWrapper();
mostCurrent._gifdecoder1 = new GifDecoder();
mostCurrent._button2 = new ButtonWrapper();
mostCurrent._radiobutton6 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._button3 = new ButtonWrapper();
return "";
}
public static String  _msg_click() throws Exception{
// The interstitial is shown only when it has finished loading. Screen2 opens either way, after the
// flag timer has been stopped.
if (mostCurrent._interstitialad.getReady()) { 
mostCurrent._interstitialad.Show();};
_timer1.setEnabled(Common.False);
Common.StartActivity(processBA,(Object)("Screen2"));
return "";
}
public static String  _msg2_click() throws Exception{
// Builds a plain-text ACTION_SEND intent carrying a fixed link and wraps it in a chooser titled
// "Condividi con:".
mostCurrent._shareintent.Initialize(mostCurrent._shareintent.ACTION_SEND,"");
mostCurrent._shareintent.SetType("text/plain");
mostCurrent._shareintent.PutExtra("android.intent.extra.TEXT",(Object)("https://play.google.com/store/apps/details?id=com.example.trombastadio"));
mostCurrent._shareintent.WrapAsIntentChooser("Condividi con:");
Common.StartActivity(processBA,mostCurrent._shareintent.getObject());
return "";
}
public static String  _msg3_click() throws Exception{
// Opens the privacy policy page in a browser through a VIEW intent.
Common.StartActivity(processBA,(Object)(mostCurrent._phoneintents.OpenBrowser("http://trombastadio.example/public/trombastadio_privacy_policy.html")));
return "";
}
public static String  _msg4_click() throws Exception{
// Finishes this screen and then ends the process.
mostCurrent._activity.Finish();
Common.ExitApplication();
return "";
}
/**
 * Runs the process-level setup of main and screen2 only once per process. Any failure is rethrown
 * unchecked, which stops creation.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
screen2._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * The objects created here survive activity recreation. The timer starts with interval 0 and is
 * given its real interval by _showflag, from the GIF frame delay.
 */
public static String  _process_globals() throws Exception{
_timer1 = new Timer();
_frameindex = 0;
_timer1.Initialize(processBA,BA.__b(new byte[]{}, 500205),0L);
_audiorecordapp = new AudioRecordApp();
_recorder = new AudioRecorder();
_runtimepermissions = new RuntimePermissions();
return "";
}
/**
 * Selecting a bundled sound loads it and unchecks the other five buttons. Those unchecks raise
 * their own handlers with checked false, which do nothing, so there is no loop.
 */
public static String  _radiobutton1_checkedchange(boolean _checked) throws Exception{
if (_checked==Common.True) { 
_soundid = mostCurrent._soundpool.Load(File.getDirAssets(),"tromba.ogg");
mostCurrent._radiobutton2.setChecked(Common.False);
mostCurrent._radiobutton3.setChecked(Common.False);
mostCurrent._radiobutton4.setChecked(Common.False);
mostCurrent._radiobutton5.setChecked(Common.False);
mostCurrent._radiobutton6.setChecked(Common.False);
 };
return "";
}
public static String  _radiobutton2_checkedchange(boolean _checked) throws Exception{
if (_checked==Common.True) { 
_soundid = mostCurrent._soundpool.Load(File.getDirAssets(),"tromba2.ogg");
mostCurrent._radiobutton1.setChecked(Common.False);
mostCurrent._radiobutton3.setChecked(Common.False);
mostCurrent._radiobutton4.setChecked(Common.False);
mostCurrent._radiobutton5.setChecked(Common.False);
mostCurrent._radiobutton6.setChecked(Common.False);
 };
return "";
}
public static String  _radiobutton3_checkedchange(boolean _checked) throws Exception{
if (_checked==Common.True) { 
_soundid = mostCurrent._soundpool.Load(File.getDirAssets(),"tromba3.ogg");
mostCurrent._radiobutton1.setChecked(Common.False);
mostCurrent._radiobutton2.setChecked(Common.False);
mostCurrent._radiobutton4.setChecked(Common.False);
mostCurrent._radiobutton5.setChecked(Common.False);
mostCurrent._radiobutton6.setChecked(Common.False);
 };
return "";
}
public static String  _radiobutton4_checkedchange(boolean _checked) throws Exception{
if (_checked==Common.True) { 
_soundid = mostCurrent._soundpool.Load(File.getDirAssets(),"tromba4.ogg");
mostCurrent._radiobutton1.setChecked(Common.False);
mostCurrent._radiobutton2.setChecked(Common.False);
mostCurrent._radiobutton3.setChecked(Common.False);
mostCurrent._radiobutton5.setChecked(Common.False);
mostCurrent._radiobutton6.setChecked(Common.False);
 };
return "";
}
public static String  _radiobutton5_checkedchange(boolean _checked) throws Exception{
if (_checked==Common.True) { 
_soundid = mostCurrent._soundpool.Load(File.getDirAssets(),"tromba5.ogg");
mostCurrent._radiobutton1.setChecked(Common.False);
mostCurrent._radiobutton2.setChecked(Common.False);
mostCurrent._radiobutton3.setChecked(Common.False);
mostCurrent._radiobutton4.setChecked(Common.False);
mostCurrent._radiobutton6.setChecked(Common.False);
 };
return "";
}
/**
 * The parent is null because the state machine reaches everything through main's statics. resume
 * runs synchronously until the first wait, or to the end.
 */
public static void  _radiobutton6_checkedchange(boolean _checked) throws Exception{
ResumableSub_RadioButton6_CheckedChange rsub = new ResumableSub_RadioButton6_CheckedChange(null,_checked);
rsub.resume(processBA, null);
}
// State machine: selecting the custom sound records it first (asking for the microphone permission) if no recording exists yet.
public static class ResumableSub_RadioButton6_CheckedChange extends BA.ResumableSub {
/**
 * The state field starts at 0. Each case sets the next state and breaks back into the loop. A case
 * that must wait for an event stores state 27 and returns.
 */
public ResumableSub_RadioButton6_CheckedChange(main parent,boolean _checked) {
this.parent = parent;
this._checked = _checked;
}
main parent;
boolean _checked;
/**
 * Filled from the activity_permissionresult event after the wait: the permission name and whether
 * it was granted.
 */
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Keeps stepping through states until state -1 ends the run, or until a wait returns control
    // to the caller.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 26;
// When the button is unchecked, the machine jumps straight to state 26 and ends.
if (_checked==Common.True) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Any existing recording is loaded and the other five buttons are unchecked before the machine
// checks whether a recording exists.
main._soundid = main.mostCurrent._soundpool.Load(File.getDirDefaultExternal(),"Record1.wav");
main.mostCurrent._radiobutton1.setChecked(Common.False);
main.mostCurrent._radiobutton2.setChecked(Common.False);
main.mostCurrent._radiobutton3.setChecked(Common.False);
main.mostCurrent._radiobutton4.setChecked(Common.False);
main.mostCurrent._radiobutton5.setChecked(Common.False);
 if (true) break;

case 4:
this.state = 25;
// With no recording, the machine asks the user to record (state 6). With a recording, it only
// reloads it (state 24).
if (File.Exists(File.getDirDefaultExternal(),"Record1.wav")==Common.False) { 
this.state = 6;
}else {
this.state = 24;
}if (true) break;

case 6:
this.state = 7;
main._dialogresponse = Common.Msgbox2(BA.ObjectToCharSequence("Pronti per registrare?"),BA.ObjectToCharSequence("Registrazione"),"Start","Annulla","",(Bitmap)(Common.Null),main.mostCurrent.activityBA);
if (true) break;

case 7:
this.state = 22;
// Start leads to the permission request (state 9). Annulla leads to the cancel path (state 21).
if (main._dialogresponse==Common.DialogResponse.POSITIVE) { 
this.state = 9;
}else {
this.state = 21;
}if (true) break;

case 9:
this.state = 10;
// WaitFor suspends the machine on the activity_permissionresult event. State 27 is stored, so the
// next resume call picks up from there.
main._runtimepermissions.CheckAndRequest(main.processBA,"android.permission.RECORD_AUDIO");
Common.WaitFor("activity_permissionresult", main.processBA, this, null);
this.state = 27;
return;
// The event arguments arrive as result, in the same order that onRequestPermissionsResult packs
// them: the name first, then the granted flag.
case 27:
this.state = 10;
_permission = (String) result[0];
_result = (Boolean) result[1];
;
if (true) break;

case 10:
this.state = 15;
// Permission granted leads to recording (state 12). Denied leads to a log line and then the cancel
// path through state 14.
if (_result) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
// Same recorder setup as _button2_click: microphone source, 3GPP format, AMR-NB encoder, written
// to Record1.wav.
main._recorder.setAudioSource(main._recorder.AS_MIC);
main._recorder.setOutputFormat(main._recorder.OF_THREE_GPP);
main._recorder.setAudioEncoder(main._recorder.AE_AMR_NB);
main._recorder.setOutputFile(File.getDirDefaultExternal(),"Record1.wav");
main._recorder.prepare();
main._recorder.start();
 if (true) break;

case 14:
this.state = 21;
Common.Log("No permission");
 if (true) break;

// The Stop dialog is shown once recording has started. Msgbox2 returns only when the user presses
// Stop.
case 15:
this.state = 16;
main._stopdialogresponse = Common.Msgbox2(BA.ObjectToCharSequence("Premere Stop per fermare"),BA.ObjectToCharSequence("Registrazione"),"Stop","","",(Bitmap)(Common.Null),main.mostCurrent.activityBA);
if (true) break;

case 16:
this.state = 19;
// Stop ends the recording, shows a toast and loads the new file as the sound played on touch.
if (main._stopdialogresponse==Common.DialogResponse.POSITIVE) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
main._recorder.stop();
Common.ToastMessageShow(BA.ObjectToCharSequence("Registrazione effettuata..."),Common.False);
main._soundid = main.mostCurrent._soundpool.Load(File.getDirDefaultExternal(),"Record1.wav");
 if (true) break;

case 19:
this.state = 22;
 if (true) break;

// Cancel shows a toast and moves the selection back to radio button 1. Checking radio button 1
// raises its own handler, which loads tromba.ogg.
case 21:
this.state = 22;
Common.ToastMessageShow(BA.ObjectToCharSequence("Registrazione annullata..."),Common.False);
main.mostCurrent._radiobutton6.setChecked(Common.False);
main.mostCurrent._radiobutton1.setChecked(Common.True);
 if (true) break;

case 22:
this.state = 25;
 if (true) break;

case 24:
this.state = 25;
main._soundid = main.mostCurrent._soundpool.Load(File.getDirDefaultExternal(),"Record1.wav");
 if (true) break;

case 25:
this.state = 26;
 if (true) break;

case 26:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Has no body. The permission result is consumed by the WaitFor in the state machine above.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Scans config.ini key by key and returns the first value whose key equals keyname, or "" if there
 * is none. For an empty map the limit is -1, so the loop does not run and the result is "".
 */
public static String  _readconfig(String _keyname,String _path,String _filename) throws Exception{
Map _map1 = null;
int _i = 0;
_map1 = new Map();
_map1 = File.ReadMap(_path,_filename);
final int limit = (int) (_map1.getSize()-1);
for (_i = 0 ; _i <= limit; _i++) {
if ((_map1.GetKeyAt(_i)).equals((Object)(_keyname))) { 
return BA.ObjectToString(_map1.GetValueAt(_i));
 };
 }
return "";
}
/**
 * Shows the next GIF frame and sets up the tick after it. The timer is disabled while its interval
 * changes and enabled again afterwards. With 4 frames, index 3 becomes 4, which is not less than
 * 4, so it wraps to 0. Each frame stays on screen for its own delay.
 */
public static String  _timer1_tick() throws Exception{
_timer1.setEnabled(Common.False);
_frameindex = (int) (_frameindex+1);
if (_frameindex>=mostCurrent._gifdecoder1.getFrameCount()) { 
_frameindex = (int) (0);
 };
_timer1.setInterval((long) (mostCurrent._gifdecoder1.Delay(_frameindex)));
mostCurrent._flag.setGravity(Common.Gravity.FILL);
mostCurrent._flag.setBitmap(mostCurrent._gifdecoder1.Frame(_frameindex));
_timer1.setEnabled(Common.True);
return "";
}
/**
 * Updates a single key while keeping all the others. A missing file is first created as an empty
 * map, then the file is read, the key is set or overwritten, and the whole map is written back.
 */
public static String  _writeconfig(String _keyname,String _value,String _path,String _filename) throws Exception{
Map _map1 = null;
_map1 = new Map();
_map1.Initialize();
if (File.Exists(_path,_filename)==Common.False) { 
File.WriteMap(_path,_filename,_map1);
 };
_map1 = File.ReadMap(_path,_filename);
_map1.Put((Object)(_keyname),(Object)(_value));
File.WriteMap(_path,_filename,_map1);
return "";
}
}
