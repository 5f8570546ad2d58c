/*
 * Requests, shows and counts full-screen interstitial ads through whichever of three networks
 * matches a run-time setting, keeping all state in static fields and daily counters in the private
 * "equestrian" SharedPreferences store. A caller runs init() and setNetwork() first, then either
 * loadAndShow(), whose ad is shown from its load callback, or preload() followed later by
 * isPreloaded() and showPreloaded(). Both show paths count an attempt under "cages" and then call
 * show() at once or, when exactTime is non-zero, start dine for a result, which the host must
 * forward to onResult() so that show() runs. Listener callbacks raise the "sur" counters and read
 * the tag and activity statics as they stand when they fire, so a newer request changes what older
 * listeners record. Most entry points catch exceptions and print or log them, and a toast appears
 * only when the stored "wilderness" flag is true.
 */
package com.jalsanex.wallpaper.HD.christmaswallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static, process-wide ad state for AdMob, Facebook Audience Network and Unity Ads. The network
 * used is the one whose id, read from preferences in init(), equals adType. Each network has two
 * slots. One is filled by loadAndShow() and shown as soon as it loads. The other is filled by
 * preload() and shown later through showPreloaded(). The showDirect flag tells show() which slot to
 * show.
 */
public class AdManager {
      /**
       * Reassigned to the calling activity's "equestrian" store at the start of most entry points;
       * listener callbacks, show() and release() read whatever instance it holds at that moment,
       * so they need an earlier call to have set it.
       */
      private static SharedPreferences prefs;

      /**
       * Filled by preload() and read by isPreloaded() and, when showDirect is false, by show();
       * release() sets it back to null. Each preload() on AdMob replaces it with a new instance.
       */
      public static com.google.android.gms.ads.InterstitialAd admobPreloaded;
      /**
       * AdMob slot filled by loadAndShow(); its onAdLoaded listener reads this field, not a
       * captured copy, so it sees the newest instance.
       */
      private static com.google.android.gms.ads.InterstitialAd admobDirect;
      /**
       * Rebuilt by every AdMob load in either method, so it holds the request of the most recent
       * AdMob call.
       */
      private static AdRequest adRequest;

      /**
       * Facebook slot for preload(); release() calls destroy() on it when the Facebook network is
       * active.
       */
      private static InterstitialAd facebookPreloaded;
      /**
       * Facebook slot for loadAndShow(); its own onAdLoaded listener shows it as soon as it loads.
       */
      private static InterstitialAd facebookDirect;

      /**
       * Unity ids from preload(), reset to "" at the start of each Unity preload and then set from
       * the two parts of unitID; isPreloaded() and show() use preloadPlacementId.
       */
      public static String preloadGameId = "";
      public static String preloadPlacementId = "";
      /**
       * Unity ids from loadAndShow(), handled the same way; onUnityAdsReady compares against
       * directPlacementId and show() shows by it.
       */
      public static String directGameId = "";
      public static String directPlacementId = "";

      /**
       * Network ids read once from preferences by init() and compared against adType. Every method
       * tests AdMob first, then Facebook, then Unity, so if two stored ids are equal the earlier
       * network wins.
       */
      private static String admobKind;
      private static String facebookKind;
      private static String unityKind;
      /**
       * Lower-cased by setNetwork(), while the ids from preferences are compared as stored, so a
       * stored id with capital letters never matches. It stays null until setNetwork() runs.
       */
      private static String adType;
      /**
       * Holds "" after init() and serves as the default for every preference string read and as
       * the replacement when dashes are stripped from the date.
       */
      private static String empty;
      /**
       * Set only by showPreloaded(); isPreloaded() and show() use it as the toast context.
       */
      private static Context appContext;

      /**
       * Activity of the latest loadAndShow() or preload() call. Unity initialize and show use it,
       * showLoaded() starts dine from it, and isPreloaded() and showPreloaded() compare its class
       * with the caller's.
       */
      private static Activity currentActivity;
      /**
       * Context for toasts raised from load listeners and showLoaded(); set together with
       * currentActivity.
       */
      private static Context toastContext;
      /**
       * Tag of the latest loadAndShow(); its listeners add click and finish counts under this key
       * at the moment they fire.
       */
      public static String directTag;
      /**
       * Tag of whichever of loadAndShow() or preload() ran last.
       */
      public static String lastTag;

      /**
       * Set false by showPreloaded() and true by showLoaded(); show() reads it to choose between
       * the two slots of the active network.
       */
      private static boolean showDirect;

      /**
       * Raised once per loadAndShow() or preload() call, even when the load then fails; init()
       * sets it to 0 only on its first run.
       */
      private static int adRequestCount;
      /**
       * Request code parsed from preferences in init(); showPreloaded() and showLoaded() pass it
       * to startActivityForResult, and onResult() shows the ad only for this code.
       */
      private static int adRequestCode;
      /**
       * Activity passed to showPreloaded(); dine is started from it, so its onActivityResult must
       * call onResult().
       */
      private static Activity hostActivity;
      /**
       * Tag of the latest show attempt counted under "cages" by showPreloaded() or showLoaded().
       */
      public static String shownTag;
      /**
       * Tag of the latest preload(); preload listeners count clicks and finishes under it when
       * they fire.
       */
      public static String preloadTag;
      private static String dateDash;
      /**
       * Text read from preferences and appended to AdMob error codes and to logged messages.
       */
      private static String errorSuffix;

      /**
       * Fallback for the "profit" read in init(). If neither is stored, Integer.parseInt("")
       * throws NumberFormatException out of init(); facebookKind is already set by then, so later
       * init() calls skip the block and adRequestCode stays 0.
       */
      private static String defaultNumber;

      /**
       * Must be called from the host activity's onActivityResult. It is the only path by which a
       * delayed show (exactTime != 0 in showPreloaded() or showLoaded()) reaches show().
       */
      static void onResult(int requestCode, int resultCode,
                               Intent intent) {
        // Any other request code, or a cancelled or failed dine result, leaves the ad unshown; the
        // slot and showDirect keep their values for a later show().
        if ((requestCode == adRequestCode) && (resultCode == Activity.RESULT_OK)) {
            show();
        }
    }

      public static void setNetwork(final String fromStorage) {
          // Lower-cases with the default locale; a null argument throws NullPointerException here.
          adType = fromStorage.toLowerCase();
      }

        /**
         * Reads the network ids, the request code and the error suffix from preferences once per
         * process; it must run before any counting or loading, since dateDash, empty and the
         * network ids stay null until then.
         */
        public static void init(Activity source)
        {
            // facebookKind doubles as the run-once flag: after the first run, calls from any
            // activity return without rereading preferences, so changed stored values take effect
            // only in a new process.
            if (facebookKind == null)
            {
                  // Same private store name as every other method, so all counters and settings
                  // share one store.
                  prefs=source.getSharedPreferences("equestrian", Context.MODE_PRIVATE);
                  adRequestCount = 0;
                  empty = "";
                  errorSuffix = prefs.getString("joke", empty);
                  defaultNumber = prefs.getString("races", empty);
                  facebookKind = prefs.getString("devakantha", empty);
                  admobKind = prefs.getString("output", empty);
                  unityKind = prefs.getString("danish", empty);
                  // The request code is stored as text and must parse as a decimal int, or
                  // NumberFormatException ends init() here.
                  adRequestCode = Integer.parseInt(prefs.getString("profit", defaultNumber));
                  // Used by every counter key to strip the dashes from java.sql.Date.toString(),
                  // which gives the local date as yyyy-mm-dd, so the key part becomes yyyymmdd.
                  // Until init() runs, dateDash is null and String.replace throws
                  // NullPointerException. So init() must run before todayShows(), todayClicks() and
                  // any counting.
                  dateDash = "-";
            }
        }

        /**
         * Today's "cages" count for adName, raised by showPreloaded() and showLoaded() on each show attempt.
         * The key embeds the local date, so the count starts again from 0 each day. It is also 0
         * when nothing was counted.
         */
        public static long todayShows(Activity source, String adName)
        {
            // For a given local day this yields an eight-digit yyyymmdd part, so the key is
            // "cages" plus that plus adName, the same key showPreloaded() and showLoaded() write.
            String date = new Date(System.currentTimeMillis()).toString().replace(dateDash, empty);
            // Rebinds the shared prefs field to this activity's store as a side effect.
            prefs=source.getSharedPreferences("equestrian", Context.MODE_PRIVATE);
            return prefs.getLong("cages" + date + adName, 0);
        }

        /**
         * Today's "sur" count for adName. It is raised on a click or leave-app event for AdMob and
         * Facebook, and on a completed or errored Unity ad. It uses the same daily key scheme as
         * todayShows().
         */
        public static long todayClicks(Activity source, String adName)
        {
            // Builds the same date part as todayShows(), so the key matches the "sur" keys the
            // listeners write.
            String date = new Date(System.currentTimeMillis()).toString().replace(dateDash, empty);
            prefs=source.getSharedPreferences("equestrian", Context.MODE_PRIVATE);
            return prefs.getLong("sur" + date + adName, 0);
        }

      // Counts this call and tells whether an ad is due: after minSuspension calls,
      // every interval-th call, while the stored "axis" count stays below maxImpressions.
      public static Boolean isAdDue(Activity source, String adName, 
      Long minSuspension, Long interval, Long maxImpressions)
      {
            // Starts false and becomes true only when both checks below pass.
            Boolean isTime = false;
            prefs=source.getSharedPreferences("equestrian", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // The call counter under "opposite" rises on every call, due or not, and is never
            // reset here. With nothing stored, the first call gives 1.
            Long cagesCount = prefs.getLong("opposite" + adName, 0) + 1;
            editor.putLong("opposite" + adName, cagesCount);
            // apply() updates the in-memory store at once and writes to disk later, so the new
            // count is visible to the next read right away.
            editor.apply();
            prefs=source.getSharedPreferences("equestrian", Context.MODE_PRIVATE);
            // This method only reads "axis"; it never raises it.
            Long surCount = prefs.getLong("axis" + adName, 0);
            // Worked example with minSuspension 2 and interval 3: calls 1 and 2 fail the first
            // check; call 3 gives 3-2-1 = 0 and is due; calls 4 and 5 give 1 and 2, not due; call
            // 6 gives 3 and is due again, and so on every third call.
            Long suspensionCount = cagesCount - minSuspension - 1;
            // A null Long argument throws NullPointerException on unboxing here, before any check.
            if (cagesCount > minSuspension)
            {   
                  // An interval of 0 throws ArithmeticException from the modulo. suspensionCount
                  // is never negative inside this branch, since cagesCount exceeds minSuspension.
                  if ((suspensionCount % interval == 0) && (surCount < maxImpressions))
                  {
                        isTime = true; 
                  }     
            }
            return isTime; 
      }

      /**
       * Loads an ad into the slot that is shown right after loading. AdMob goes through showLoaded(),
       * Facebook shows directly, and Unity shows from onUnityAdsReady. adType must be set by
       * setNetwork() first; a null adType throws inside the try and only reaches the catch below.
       */
      public static void loadAndShow(final String unitID, final Activity activity, 
      final Long exactTime, final String tag)
      {
            // Bound before the try so the catch block can read the "wilderness" flag.
            prefs=activity.getSharedPreferences("equestrian", Context.MODE_PRIVATE);
            try
            {
                  // These statics are read by the listeners when they fire, not when they are
                  // built, so a later loadAndShow() or preload() changes the activity and the tag
                  // that an earlier pending ad uses.
                  currentActivity = activity;
                  toastContext = activity;
                  directTag = tag;
                  lastTag = tag;
                  // isPreloaded() returns false until at least one load has been requested in this
                  // process.
                  adRequestCount++;
                  // A null adType throws NullPointerException here; an adType matching none of the
                  // three ids does nothing at all in this method.
                  if (adType.equals(admobKind))
                  {
                        // A new instance replaces the previous direct slot on every call, whether
                        // or not the old one was shown.
                        admobDirect = new com.google.android.gms.ads.InterstitialAd(activity);
                        admobDirect.setAdUnitId(unitID);
                        adRequest = new AdRequest.Builder().build();
                        admobDirect.setAdListener(new AdListener() 
                        {
                            @Override
                            public void onAdLoaded() 
                            {
                                  if (admobDirect != null)
                                  {
                                        // showLoaded() counts the show and either shows at once or
                                        // after the dine screen. It sets showDirect to true, so
                                        // show() picks admobDirect.
                                        showLoaded(currentActivity, exactTime, tag);
                                  }
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) 
                            {
                                 // Error code with errorSuffix goes to standard output; the toast
                                 // below repeats it.
                                 System.out.println(errorCode + errorSuffix);
                                  // The "wilderness" flag gates every toast in this class; with it
                                  // false, failures leave only console and log output.
                                  if (prefs.getBoolean("wilderness", false))
                                  {
                                        Toast.makeText(toastContext, errorCode + errorSuffix, 
                                        Toast.LENGTH_LONG).show();
                                  }
                            }      
                      
                            // Opening the ad changes no counter; only leaving the app counts
                            // below.
                            @Override
                            public void onAdOpened() 
                            {

                            }
                            
                            @Override
                            public void onAdLeftApplication() 
                            {
                                  SharedPreferences.Editor editor = prefs.edit();
                                  // The date part is computed when the event fires, so an event
                                  // after midnight counts toward the new day.
                                  String date = new Date(System.currentTimeMillis()).toString().replace(dateDash, empty);
                                  // Each counted event raises two daily keys: one for the tag
                                  // given to loadAndShow(), and one for the name stored under
                                  // "resigned". Every "sur" increment also hits the second key, so
                                  // it sums over tags.
                                  editor.putLong("sur" + date + directTag, 
                                  1 + prefs.getLong("sur" + date + directTag, 0));
                                  // With no "resigned" value stored, the second key is "sur" plus
                                  // the date alone.
                                  editor.putLong("sur" + date + prefs.getString("resigned", empty), 
                                  1 + prefs.getLong("sur" + date + prefs.getString("resigned", empty), 0));
                                  editor.apply(); 
                                  // Rebinds prefs to currentActivity's store after writing; both
                                  // use the same store name, so later reads see these counts.
                                  prefs=currentActivity.getSharedPreferences("equestrian", Context.MODE_PRIVATE);                                   
                            }      
                      
                            // Closing does not request a new ad; the next loadAndShow() call
                            // builds a new one.
                            @Override
                            public void onAdClosed() 
                            {

                            }
                        });
                        // The load is asynchronous; nothing is shown until onAdLoaded above runs.
                        admobDirect.loadAd(adRequest);
                  }
                  else if (adType.equals(facebookKind))
                  {
                         // unitID is used as the Facebook placement id.
                         facebookDirect = new InterstitialAd(activity, unitID);
                         facebookDirect.setAdListener(new InterstitialAdListener() 
                         {
                               @Override
                               public void onError(Ad ad, AdError adError) 
                               {
                                      // Only the SDK message is printed here, without errorSuffix.
                                      System.out.println(adError.getErrorMessage());
                                     if (prefs.getBoolean("wilderness", false))
                                     {
                                            Toast.makeText(toastContext, adError.getErrorMessage(), 
                                            Toast.LENGTH_LONG).show();
                                     }   
                               }
                               
                               @Override
                               public void onAdLoaded(Ad ad) 
                               {
                                      if (facebookDirect != null)
                                      {
                                            // The Facebook ad from loadAndShow() is shown here without
                                            // going through showLoaded(). It is therefore not counted
                                            // under "cages" and skips any dine delay.
                                            facebookDirect.show();
                                      }
                               }
                               
                               // Clicks count under the tag of the latest loadAndShow(), read when
                               // the click happens.
                               @Override
                               public void onAdClicked(Ad ad)
                               {
                                      SharedPreferences.Editor editor = prefs.edit();
                                      String date = new Date(System.currentTimeMillis()).toString().replace(dateDash, empty);
                                      editor.putLong("sur" + date + directTag, 
                                      1 + prefs.getLong("sur" + date + directTag, 0));
                                      editor.putLong("sur" + date + prefs.getString("resigned", empty), 
                                      1 + prefs.getLong("sur" + date + prefs.getString("resigned", empty), 0));
                                      editor.apply(); 
                                      prefs=currentActivity.getSharedPreferences("equestrian", Context.MODE_PRIVATE);
                               }

                               // Impressions and display are not counted; for Facebook only clicks
                               // raise "sur".
                               @Override
                               public void onLoggingImpression(Ad ad)
                               {

                               }

                               @Override
                               public void onInterstitialDisplayed(Ad ad)
                               {

                               }

                               @Override
                               public void onInterstitialDismissed(Ad ad)
                               {

                               }
                         });
                         // Asynchronous; onAdLoaded above shows the ad once it arrives.
                         facebookDirect.loadAd();     
                  }
                  else if (adType.equals(unityKind))
                  {                        
                         // For Unity, unitID must hold exactly one "#" between the game id and the
                         // placement id. For example, "g#p" gives directGameId "g" and directPlacementId "p". Any
                         // other shape leaves both empty and at most shows the "talleen" text.
                         String[] uIDs = unitID.split("#");
                         
                        // Cleared first so a malformed unitID does not leave ids from an earlier
                        // call.
                        directGameId = "";
                        directPlacementId = "";
                         
                         // Since split drops trailing empty strings, "g#" yields one part and
                         // fails, while "#p" yields two parts with an empty game id and passes;
                         // "a#b#c" yields three and fails.
                         if (uIDs.length == 2)
                         {
                                directGameId = uIDs[0];
                                directPlacementId = uIDs[1];
                                // When the placement already reports ready, neither initialize nor
                                // show runs in this call.
                                if(!UnityAds.isReady(directPlacementId)) 
                                {
                                      // The SDK calls back into this listener; the last argument
                                      // passes the "wilderness" flag as Unity's test-mode setting.
                                      UnityAds.initialize(currentActivity, directGameId, new IUnityAdsListener() 
                                      {                           

                                      @Override
                                      public void onUnityAdsError(UnityAds.UnityAdsError error, String message) 
                                      {
                                             System.out.println(message);
                                            if (prefs.getBoolean("wilderness", false))
                                            {
                                                  Toast.makeText(toastContext, message, 
                                                  Toast.LENGTH_LONG).show();
                                            }
                                      }

                                      @Override
                                      public void onUnityAdsStart(String placementId) 
                                      {

                                      }

                                      @Override
                                      public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) 
                                      {
                                            // A completed ad and an errored one both raise "sur";
                                            // a skipped one raises nothing.
                                            if(result == UnityAds.FinishState.COMPLETED)
                                            {
                                                  SharedPreferences.Editor editor = prefs.edit();
                                                  String date = new Date(System.currentTimeMillis()).toString().replace(dateDash, empty);
                                                  editor.putLong("sur" + date + directTag, 
                                                  1 + prefs.getLong("sur" + date + directTag, 0));
                                                  editor.putLong("sur" + date + prefs.getString("resigned", empty), 
                                                  1 + prefs.getLong("sur" + date + prefs.getString("resigned", empty), 0));
                                                  editor.apply(); 
                                                  prefs=currentActivity.getSharedPreferences("equestrian", Context.MODE_PRIVATE);                                            
                                            }
                                            else if (result == UnityAds.FinishState.SKIPPED) 
                                            {

                                            }
                                            else if (result == UnityAds.FinishState.ERROR) 
                                            {                                                   
                                                 SharedPreferences.Editor editor = prefs.edit();
                                                  String date = new Date(System.currentTimeMillis()).toString().replace(dateDash, empty);
                                                  editor.putLong("sur" + date + directTag, 
                                                  1 + prefs.getLong("sur" + date + directTag, 0));
                                                  editor.putLong("sur" + date + prefs.getString("resigned", empty), 
                                                  1 + prefs.getLong("sur" + date + prefs.getString("resigned", empty), 0));
                                                  editor.apply(); 
                                                  prefs=currentActivity.getSharedPreferences("equestrian", Context.MODE_PRIVATE);                                                  
                                            }                          
                                      }

                                      @Override
                                      public void onUnityAdsReady(String placementId) 
                                      {
                                            // Only the direct placement is shown; readiness of any
                                            // other placement, including one from preload(), is
                                            // ignored here.
                                            if (placementId.equals(directPlacementId))
                                                  {
                                                        // Shown straight from the ready callback: it does
                                                        // not pass through showLoaded(), so no "cages" count
                                                        // is made and showDirect keeps its previous value.
                                                        UnityAds.show(currentActivity, directPlacementId);
                                                  }                  
                                            }}, prefs.getBoolean("wilderness", false));
                                      }
                                }
                                else
                                {
                                  // Reached only for a unitID without exactly two parts; the
                                  // message comes from the "talleen" preference.
                                  if (prefs.getBoolean("wilderness", false))
                                  {
                                        Toast.makeText(toastContext, prefs.getString("talleen", empty), 
                                        Toast.LENGTH_LONG).show();
                                  } 
                                }
                            }

      
                  }
                  catch(Exception e)
                  {
                        // Covers a null adType and SDK exceptions; a null message prints as
                        // "null".
                        System.out.println(e.getMessage());
                        if (prefs.getBoolean("wilderness", false))
                        {
                               Toast.makeText(toastContext, e.getMessage(), 
                               Toast.LENGTH_LONG).show();
                        }
                  }
            }
            
        /**
         * Loads an ad into the slot that showPreloaded() shows later. The tag goes to preloadTag and labels
         * the click counts. Unlike loadAndShow(), no onAdLoaded here shows anything.
         */
        public static void preload(final String unitID, final Activity context, 
        final String tag)
        {
            // Bound before the try so the catch can read the flag.
            prefs=context.getSharedPreferences("equestrian", Context.MODE_PRIVATE);
            try
            {
                  // Overwrites currentActivity and toastContext, which pending loadAndShow()
                  // listeners also read.
                  currentActivity = context;
                  toastContext = context;
                  preloadTag = tag;
                  lastTag = tag;
                  // Counted before the network check, so isPreloaded() passes its zero check even
                  // if this load later fails; its other checks still apply.
                  adRequestCount++;
                  // A null adType throws into the catch; an unmatched one reaches the final else.
                  if (adType.equals(admobKind))
                  {
                        // Replaces any earlier preloaded AdMob ad, shown or not.
                        admobPreloaded = new com.google.android.gms.ads.InterstitialAd(context);
                        admobPreloaded.setAdUnitId(unitID);
                        adRequest = new AdRequest.Builder().build();
                        admobPreloaded.setAdListener(new AdListener() 
                        {  
                              // Nothing happens on load; callers poll isPreloaded() and then call
                              // showPreloaded().
                              @Override
                              public void onAdLoaded() 
                              {

                              }
                              
                              @Override
                              public void onAdFailedToLoad(int errorCode) 
                              {
                                    // Logged under the "poor" tag with errorSuffix appended.
                                    Log.e("poor", errorCode + errorSuffix);
                                    if (prefs.getBoolean("wilderness", false))
                                    {
                                          Toast.makeText(toastContext, errorCode + errorSuffix, 
                                          Toast.LENGTH_LONG).show();
                                    }
                              }
                              
                              @Override
                              public void onAdOpened() 
                              {

                              }
                              
                              // Counts under preloadTag as it stands when the user leaves the app,
                              // so after a later preload() with another tag these counts go to the
                              // new tag.
                              @Override
                              public void onAdLeftApplication() 
                              {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString().replace(dateDash, empty);
                                    editor.putLong("sur" + date + preloadTag, 
                                    1 + prefs.getLong("sur" + date + preloadTag, 0));
                                    editor.putLong("sur" + date + prefs.getString("resigned", empty), 
                                    1 + prefs.getLong("sur" + date + prefs.getString("resigned", empty), 0));
                                    editor.apply(); 
                                    prefs=currentActivity.getSharedPreferences("equestrian", Context.MODE_PRIVATE);
                              }
                              
                              @Override
                              public void onAdClosed() 
                              {

                              }       
                        });
                        // Asynchronous; isLoaded() in isPreloaded() turns true once it completes.
                        admobPreloaded.loadAd(adRequest);
                  }
                  else if (adType.equals(facebookKind))
                  {
                         facebookPreloaded = new InterstitialAd(context, unitID);
                         facebookPreloaded.setAdListener(new InterstitialAdListener() 
                         {   
                               @Override
                               public void onError(Ad ad, AdError adError) 
                               {
                                      Log.e("poor", adError.getErrorMessage() + errorSuffix);
                                      if (prefs.getBoolean("wilderness", false))
                                      {
                                            Toast.makeText(toastContext, adError.getErrorMessage(), 
                                            Toast.LENGTH_LONG).show();
                                      }   
                               }
                               
                               // A successful load is visible only through isAdLoaded() in
                               // isPreloaded().
                               @Override
                               public void onAdLoaded(Ad ad) 
                               {

                               }
                               
                               @Override
                               public void onAdClicked(Ad ad) 
                               {
                                      SharedPreferences.Editor editor = prefs.edit();
                                      String date = new Date(System.currentTimeMillis()).toString().replace(dateDash, empty);
                                      editor.putLong("sur" + date + preloadTag, 
                                      1 + prefs.getLong("sur" + date + preloadTag, 0));
                                      editor.putLong("sur" + date + prefs.getString("resigned", empty), 
                                      1 + prefs.getLong("sur" + date + prefs.getString("resigned", empty), 0));
                                      editor.apply(); 
                                      prefs=currentActivity.getSharedPreferences("equestrian", Context.MODE_PRIVATE); 
                               }
                               
                               @Override
                               public void onLoggingImpression(Ad ad) 
                               {

                               }
                               
                               @Override
                               public void onInterstitialDisplayed(Ad ad) 
                               {

                               }
                               
                               @Override
                               public void onInterstitialDismissed(Ad ad) 
                               {

                               }
                         });
                         facebookPreloaded.loadAd();
                  }
                  else if (adType.equals(unityKind))
                  {                        
                        String[] uIDs = unitID.split("#");
                        preloadGameId = "";
                        preloadPlacementId = "";
                         
                        // Same "game#placement" shape as in loadAndShow(). Any other shape loads
                        // nothing, and a placement that is already ready is left as it is.
                        if (uIDs.length == 2)
                        {
                                preloadGameId = uIDs[0];
                                preloadPlacementId = uIDs[1];
                                // A placement already ready skips initialize, so this listener is
                                // registered only when this call initializes.
                                if (!UnityAds.isReady(preloadPlacementId))
                                {                                    
                                        // The ready callback below is empty; show() later shows
                                        // preloadPlacementId if isPreloaded() saw it ready.
                                        UnityAds.initialize(currentActivity, preloadGameId, new IUnityAdsListener() 
                                        {         
                                              @Override
                                              public void onUnityAdsError(UnityAds.UnityAdsError error, String message)
                                              {
                                                    System.out.println(message);
                                                    if (prefs.getBoolean("wilderness", false))
                                                    {
                                                          Toast.makeText(toastContext, message, 
                                                          Toast.LENGTH_LONG).show();
                                                    }
                                              }

                                              @Override
                                              public void onUnityAdsStart(String placementId) 
                                              {

                                              }

                                              @Override
                                              public void onUnityAdsReady(String placementId) 
                                              {

                                              }

                                              // Same counting rule as the direct listener:
                                              // completed and errored finishes count, skipped ones
                                              // do not.
                                              @Override
                                              public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) 
                                              {
                                                    if(result == UnityAds.FinishState.COMPLETED)
                                                    {
                                                          SharedPreferences.Editor editor = prefs.edit();
                                                          String date = new Date(System.currentTimeMillis()).toString().replace(dateDash, empty);
                                                          editor.putLong("sur" + date + preloadTag, 
                                                          1 + prefs.getLong("sur" + date + preloadTag, 0));
                                                          editor.putLong("sur" + date + prefs.getString("resigned", empty), 
                                                          1 + prefs.getLong("sur" + date + prefs.getString("resigned", empty), 0));
                                                          editor.apply(); 
                                                          prefs=currentActivity.getSharedPreferences("equestrian", Context.MODE_PRIVATE);                                            
                                                    } 
                                                    else if (result == UnityAds.FinishState.SKIPPED) 
                                                    {

                                                    }
                                                    else if (result == UnityAds.FinishState.ERROR) 
                                                    {                                                   
                                                          SharedPreferences.Editor editor = prefs.edit();
                                                          String date = new Date(System.currentTimeMillis()).toString().replace(dateDash, empty);
                                                          editor.putLong("sur" + date + preloadTag, 
                                                          1 + prefs.getLong("sur" + date + preloadTag, 0));
                                                          editor.putLong("sur" + date + prefs.getString("resigned", empty), 
                                                          1 + prefs.getLong("sur" + date + prefs.getString("resigned", empty), 0));
                                                          editor.apply(); 
                                                          prefs=currentActivity.getSharedPreferences("equestrian", Context.MODE_PRIVATE);                                                  
                                                    } 
                                              }
                                        }, prefs.getBoolean("wilderness", false));
                                }
                          }
                  }
                  else
                  {
                        // adType matched none of the three network ids.
                        if (prefs.getBoolean("wilderness", false))
                        {
                              Toast.makeText(toastContext, toastContext.getSharedPreferences("equestrian", 
                              Context.MODE_PRIVATE).getString("talleen", empty), Toast.LENGTH_LONG).show();
                        }
                  }
            }
            catch(Exception e)
            {
                  // Printed, then logged with errorSuffix, then shown as a toast if the flag is
                  // set.
                  System.out.println(e.getMessage());
                  Log.e("poor", e.getMessage() + errorSuffix);
                  if (prefs.getBoolean("wilderness", false))
                  {
                        Toast.makeText(toastContext, e.getMessage(), 
                        Toast.LENGTH_LONG).show();
                  }
            }
       }

      /**
       * Tells whether the ad from preload() is loaded and may be shown in this activity. It
       * never looks at the slot filled by loadAndShow(). It returns false when nothing has been
       * requested yet, when the slot is empty, or when this activity's class differs from the one
       * that last requested a load.
       */
      public static boolean isPreloaded(Activity activity)
      {
            boolean isReady = false;
            // Nothing requested yet in this process, so there is no ad to report.
            if (currentActivity == null)
            {
                  return isReady;
            }
            if (activity == null)
            {
                  return isReady;
            }
            prefs=activity.getSharedPreferences("equestrian", Context.MODE_PRIVATE);
            // Compares activity class names, not instances, so a new instance of the same activity
            // class still passes.
            if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName()))
            {
                  return isReady;
            }
            try
            {
                  if (adRequestCount == 0)
                  {
                        return isReady;
                  }
                  if (adType.equals(admobKind))
                  {
                        if (admobPreloaded == null)
                        {
                               return isReady;
                        }
                        // True only once the AdMob load has completed.
                        isReady = admobPreloaded.isLoaded();
                  }
                  else if (adType.equals(facebookKind))
                  {
                        if (facebookPreloaded == null)
                        {
                               return isReady;
                        }
                        isReady = facebookPreloaded.isAdLoaded(); 

                  }
                  else if (adType.equals(unityKind))
                  {
                        // With a malformed unitID, preloadPlacementId is "" and readiness is asked
                        // for that id.
                        isReady = UnityAds.isReady(preloadPlacementId);
                  }
                  else
                  {
                     // Unknown network: the toast uses appContext, which only showPreloaded()
                     // sets.
                     if (prefs.getBoolean("wilderness", false))
                     {
                          Toast.makeText(appContext, prefs.getString("talleen", empty), 
                          Toast.LENGTH_LONG).show();
                     }
                  }
            }
            catch(Exception e)
            {
                  Log.e("poor", e.getMessage() + errorSuffix);
                  if (prefs.getBoolean("wilderness", false))
                  {
                        Toast.makeText(appContext, e.getMessage(), 
                        Toast.LENGTH_LONG).show();
                  }
            }
            // False on every path except a ready slot of the active network.
            return isReady;            
      }

      /**
       * Shows the ad loaded by preload(). showDirect is cleared before anything can fail, so
       * show() picks the preload() slot. A non-zero exactTime first opens dine with that
       * value under "harm". The ad then shows only when onResult() receives RESULT_OK.
       */
      public static void showPreloaded(Activity activity, 
      final long exactTime, String tag)
      {
           prefs=activity.getSharedPreferences("equestrian", Context.MODE_PRIVATE);
           // Cleared even when the method then returns early, so a later show() from onResult()
           // uses the preload() slot.
           showDirect = false;
           SharedPreferences.Editor editor; 
           try
           {
                  hostActivity = activity;
                  // Kept for toasts in isPreloaded() and show(), which take no activity argument.
                  appContext = hostActivity.getApplicationContext();

                  // currentActivity is set only by loadAndShow() and preload(). If neither has run,
                  // it is null and the exception goes to the catch. A different activity class
                  // gets the "abhay" text instead of an ad.
                  if (!currentActivity.getLocalClassName().equals(hostActivity.getLocalClassName()))
                  {                       
                        if (prefs.getBoolean("wilderness", false))
                        {
                              Toast.makeText(appContext, prefs.getString("abhay", empty), 
                              Toast.LENGTH_LONG).show();
                        }                         
                        // Returns before counting, so a refused show leaves "cages" unchanged.
                        return;
                  }
                  shownTag = tag;
                  editor = prefs.edit();
                  String date = new Date(System.currentTimeMillis()).toString().replace(dateDash, empty);
                  // The attempt is counted before anything checks that an ad is loaded. For AdMob
                  // and Facebook it still counts when show() finds an empty slot.
                  editor.putLong("cages" + date + tag, 
                  1 + prefs.getLong("cages" + date + tag, 0));
                  editor.putLong("cages" + date + prefs.getString("resigned", empty), 
                  1 + prefs.getLong("cages" + date + prefs.getString("resigned", empty), 0));
                  editor.apply(); 
                  prefs=activity.getSharedPreferences("equestrian", Context.MODE_PRIVATE);
                  // exactTime goes to dine as a long extra; 0 means show immediately.
                  if (exactTime != 0)
                  {
                        // Started from hostActivity, the caller of this method, whereas
                        // showLoaded() starts it from currentActivity.
                        Intent intent = new Intent(appContext, dine.class);
                        intent.putExtra("harm", exactTime);
                        // The "ranjit" preference text is forwarded unchanged to dine.
                        intent.putExtra("ranjit", prefs.getString("ranjit", empty));
                        // Returns at once; the ad shows later only if dine finishes with RESULT_OK
                        // and hostActivity forwards the result to onResult().
                        hostActivity.startActivityForResult(intent, adRequestCode);
                  }
                  else
                  {
                        show();
                  } 
            }
            catch(Exception e)
            {
                  Log.e("poor", e.getMessage() + errorSuffix);
                  if (prefs.getBoolean("wilderness", false))
                  {
                        Toast.makeText(appContext, e.getMessage(), 
                        Toast.LENGTH_LONG).show();
                  } 
            }                   
      }

      /**
       * Counts and shows the ad from loadAndShow(); AdMob's onAdLoaded calls this. The dine screen is
       * started from currentActivity, so its result returns to the activity that asked for the
       * load.
       */
      public static void showLoaded(Activity activity, 
      final long exactTime, String tag)
      {
           prefs=activity.getSharedPreferences("equestrian", Context.MODE_PRIVATE);
           // Set before counting, so a later onResult() picks the direct slot even if this method
           // fails after this line.
           showDirect = true;
           SharedPreferences.Editor editor; 
           try
           {
                  shownTag = tag;
                  editor = prefs.edit();
                  String date = new Date(System.currentTimeMillis()).toString().replace(dateDash, empty);
                  // Same two "cages" keys as showPreloaded(): one for tag and one for the
                  // "resigned" name.
                  editor.putLong("cages" + date + tag, 
                  1 + prefs.getLong("cages" + date + tag, 0));
                  editor.putLong("cages" + date + prefs.getString("resigned", empty), 
                  1 + prefs.getLong("cages" + date + prefs.getString("resigned", empty), 0));
                  editor.apply(); 
                  prefs=activity.getSharedPreferences("equestrian", Context.MODE_PRIVATE);
                  if (exactTime != 0)
                  {
                        // Stores the "voluntary" text under "drained" while the dine screen runs.
                        // show() replaces it with "beginning" just before the show.
                        prefs.edit().putString("drained", prefs.getString("voluntary", empty)).apply();
                        // toastContext is the activity of the latest load and here only builds the
                        // intent.
                        Intent intent = new Intent(toastContext, dine.class);
                        intent.putExtra("harm", exactTime);
                        intent.putExtra("ranjit", prefs.getString("ranjit", empty));
                        // currentActivity must forward onActivityResult to onResult(), or this ad
                        // is never shown.
                        currentActivity.startActivityForResult(intent, adRequestCode);
                  }
                  else
                  {
                        show();
                  } 
            }
            catch(Exception e)
            {
                  // Unlike the other catch blocks, nothing is printed or logged here; only the
                  // optional toast reports the error.
                  if (prefs.getBoolean("wilderness", false))
                  {
                        Toast.makeText(toastContext, e.getMessage(), 
                        Toast.LENGTH_LONG).show();
                  } 
            }                   
      }

      /**
       * Drops or destroys the ad objects of the active network only; slots of other networks are
       * untouched and Unity holds nothing to release. The activity argument is used only for
       * toasts.
       */
      public static void release(Activity activity)
      {
            try
            {
                  // A null adType, as before setNetwork(), makes this a no-op.
                  if (adType != null)
                  {
                        if (adType.equals(admobKind))
                        {
                              if (admobPreloaded != null)
                              {
                                    // Nulling the AdMob fields makes isPreloaded() return false
                                    // and show() skip AdMob until the next load.
                                    admobPreloaded = null;
                              }
                              if (admobDirect != null)
                              {
                                    admobDirect = null;
                              }
                        }
                        else if (adType.equals(facebookKind))
                        {
                              if (facebookPreloaded != null)
                              {
                                    // Facebook ads are destroyed through the SDK rather than
                                    // nulled.
                                    facebookPreloaded.destroy();
                              }
                              if (facebookDirect!= null)
                              {
                                    facebookDirect.destroy();
                              }
                        }
                        else if (adType.equals(unityKind))
                        {
                        
                        }
                        else
                        {
                            if (prefs.getBoolean("wilderness", false))
                            {
                                 Toast.makeText(activity, 
                                 prefs.getString("talleen", empty), Toast.LENGTH_LONG).show();
                            }
                        }
                  }  
            }
            catch(Exception e)
            {
                  Log.e("poor", e.getMessage());
                  if (prefs.getBoolean("wilderness", false))
                  {
                        Toast.makeText(activity, e.getMessage(), 
                        Toast.LENGTH_LONG).show();
                  } 
            }       
      }       

      // Shows the ad loaded by loadAndShow (showDirect) or by preload.
      static void show()
      {
            try
            {
                  // Read once and written to "drained" just before whichever show call runs;
                  // nothing is written when the chosen AdMob or Facebook slot is null.
                  String beginning = prefs.getString("beginning", empty);
                  // A null adType throws into the catch.
                  if (adType.equals(admobKind))
                  {
                        if (showDirect)
                        {
                              if (admobDirect != null)
                              {
                                    prefs.edit().putString("drained", beginning).apply();
                                    admobDirect.show();
                              }
                        }
                        else
                        {
                              if (admobPreloaded != null)
                              {
                                    prefs.edit().putString("drained", beginning).apply();
                                    admobPreloaded.show();
                              }
                        }
                  }
                  else if (adType.equals(facebookKind))
                  {
                        if (showDirect)
                        {
                              if (facebookDirect != null)
                              {
                                    prefs.edit().putString("drained", beginning).apply();
                                    facebookDirect.show();
                              }
                        }
                        else
                        {
                              if (facebookPreloaded != null)
                              {
                                    prefs.edit().putString("drained", beginning).apply();
                                    facebookPreloaded.show();
                              }
                        }
                  }
                  else if (adType.equals(unityKind))
                  {
                        // Unity shows by placement id without a null or ready check. directPlacementId comes
                        // from loadAndShow() and preloadPlacementId from preload().
                        if (showDirect)
                        { 
                              prefs.edit().putString("drained", beginning).apply();
                              // currentActivity is the activity of the latest load, which may be a
                              // different instance from the one that called showPreloaded().
                              UnityAds.show(currentActivity, directPlacementId);
                        }
                        else
                        {
                              prefs.edit().putString("drained", beginning).apply();
                              UnityAds.show(currentActivity, preloadPlacementId);
                        }
                  }
                  else
                  {
                      // Unknown network: toast with the "talleen" text instead of an ad.
                      if (prefs.getBoolean("wilderness", false))
                      {
                           Toast.makeText(appContext, prefs.getString("talleen", empty), 
                           Toast.LENGTH_LONG).show();
                      }
                  }
            }
            catch(Exception e)
            {
                  Log.e("poor", e.getMessage());
                  if (prefs.getBoolean("wilderness", false))
                  {
                        Toast.makeText(appContext, e.getMessage(), 
                        Toast.LENGTH_LONG).show();
                  } 
            }
      }           
      
}
