/*
 * Activity where the user picks a child's sex by touching an image, with an optional on-screen
 * assistant. onCreate restores the family id, parent sex and free flag from saved state after a
 * configuration change, or else from the intent extras. onSaveInstanceState writes those same keys
 * back. startBackgroundWork hands an image id and a sex code to a runnable on a new thread. When
 * the preferences allow the assistant, a timer posts periodic tips through a main-thread handler.
 * onStop cancels that timer, onRestart creates a new one, and onDestroy flushes the assistant's
 * pending bubbles.
 */
package com.valbetor.ourschildren;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;

public class Sex_Selection extends Activity {
    PreferencesStore settings;
    AssistantHelper assistant;
    int familyId;
    int parentSex;
   

    AlertDialog dialog;
    Boolean free = false;  


    /**
     * The chosen sex is handed to the OK listener so the confirmed request is for that child;
     * Cancel just closes the dialog.
     */
    final void showWarningDialog(final int sex){
        AlertDialog.Builder dialogBuilder=new AlertDialog.Builder(this);
        dialogBuilder.setTitle(R.string.dialog_low_premium_title);
        View v=getLayoutInflater().inflate(R.layout.assistent_layout, null);
        final TextView text=(TextView)v.findViewById(R.id.res_button_title);
        text.setText(R.string.dialog_warning_premium);
        // Removes the bubble background from the shared assistant layout, so only the text is
        // drawn inside the dialog.
        v.setBackgroundDrawable(null);
        dialogBuilder.setView(v);
        dialogBuilder.setNegativeButton(android.R.string.cancel, null);
        dialogBuilder.setNeutralButton(android.R.string.ok, new WarningOkListener(this, sex));

        dialog= dialogBuilder.create();
        dialog.show();
        // Applied to the shown dialog's window, so no frame is drawn behind the custom view.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }    

    /**
     * When withPremiumButton is false the dialog has a single OK button; when true a premium
     * button is added beside it.
     */
    void showMessageDialog(int messageResource, boolean withPremiumButton) {
    	 // Any failure while building or showing the dialog is printed, and the dialog is skipped.
    	 try{
    		 	AlertDialog.Builder dialogBuilder=new AlertDialog.Builder(this);
    	        dialogBuilder.setTitle(R.string.dialog_low_premium_title);
    	        View v=getLayoutInflater().inflate(R.layout.assistent_layout, null);
    	        final TextView text=(TextView)v.findViewById(R.id.res_button_title);
    	        text.setText(messageResource);
    	        v.setBackgroundDrawable(null);
    	        dialogBuilder.setView(v);
    	    	// OK sits on the negative button, so tapping it only dismisses the dialog.
    	    	dialogBuilder.setNegativeButton(android.R.string.ok, null);
        	    if(withPremiumButton){
        		    dialogBuilder.setNeutralButton(R.string.main_premium, new MessagePremiumListener(this));
                }     
                    
                dialog= dialogBuilder.create();
                dialog.show();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
           }
           catch(Exception ex){
        	   ex.printStackTrace();
           }
    }    
    
    final void showLowPremiumDialog(){
    	 try{
    		 	AlertDialog.Builder dialogBuilder=new AlertDialog.Builder(this);
    	        dialogBuilder.setTitle(R.string.dialog_low_premium_title);
    	        View v=getLayoutInflater().inflate(R.layout.assistent_layout, null);
    	        final TextView text=(TextView)v.findViewById(R.id.res_button_title);
    	        text.setText(R.string.dialog_low_premium);
    	        v.setBackgroundDrawable(null);
    	        dialogBuilder.setView(v);
    	    	dialogBuilder.setNegativeButton(android.R.string.cancel, null);
        	    dialogBuilder.setNeutralButton(R.string.main_premium, new LowPremiumListener(this));                      
                dialog= dialogBuilder.create();
                dialog.show();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
           }
           catch(Exception ex){
        	   ex.printStackTrace();
           }
    } 
    
    
    
    public void showHelp() {
    	
    	try{
    		// The ask bubble is queued first. The animation is then started with run(), which
    		// executes it on the calling thread rather than on a new one.
    		assistant.showAskResource(R.string.assistent_select_ask_child_sex);
    		ImageView selectionImage=(ImageView) findViewById(R.id.ChildSelectSelectImage);        	
        	
        	ChildTraitCatalog catalog=new ChildTraitCatalog();

    		ChildFrameAnimationRunnable animation = new ChildFrameAnimationRunnable(this, catalog, selectionImage);
    		animation.run(); 
        	
    	}catch(Exception ex){
    		Log.i("Ours Children Exception", ex.toString());
    	}
    } 
    
    public void startBackgroundWork(int imageResId, int sexCode){
    	try{
    		// The runnable executes on a new thread, and this method returns at once.
    		Thread backgroundWorkThread= new Thread(new FlashSelectionRunnable(this, imageResId, sexCode));
    		backgroundWorkThread.start();
    	} catch (Exception ex){
    		ex.printStackTrace();
    	}
    	
    }
    
    /**
     * Non-null only if the assistant was enabled in onCreate. onStop and onRestart test this
     * before touching it.
     */
    Timer timer;
    
    int animationFrame = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sex_selection);

        try{    
        	// onSaveInstanceState writes ConfigChanged, so its presence means state was saved;
        	// otherwise the intent extras are read. With neither source, the ids stay 0 and free
        	// stays false.
        	if (savedInstanceState != null && savedInstanceState.containsKey("ConfigChanged")){   
        		familyId=savedInstanceState.getInt("FamilyId");
        		parentSex=savedInstanceState.getInt("ParentSex");	
        		free = savedInstanceState.getBoolean("Free", false);
        	} else if ( getIntent().getExtras() != null ){
        		familyId=getIntent().getExtras().getInt("FamilyId");
        		parentSex=getIntent().getExtras().getInt("ParentSex");	
        		free = getIntent().getExtras().getBoolean("Free", false);
        	}     
            
            
        	Typeface font = Typeface.createFromAsset( getAssets(), "fonts/ACADEMYI.ttf" );
            TextView title=(TextView) findViewById(R.id.textView1);
            title.setTypeface(font);
            
            
            ImageView maskImage=(ImageView) findViewById(R.id.ChildSelectMaskImage);  
            ImageView realimage=(ImageView)findViewById(R.id.ChildSelectImage);      
            realimage.setOnTouchListener(new ColorPickTouchListener(this, maskImage));

            
            
            assistant=new AssistantHelper(this);
            
            // Settings must be loaded before showAssistant is read below.
            settings= new PreferencesStore(this);
            settings.load();  
            
            if(settings.showAssistant){

        	    timer = new Timer();
        	    final Handler handler = new Handler();
        	    PeriodicPostTask task=new PeriodicPostTask(this,handler);
        	    // The first tip comes after 2 s, then one every 60 s. The task gets a handler
        	    // created on the UI thread, because Timer tasks run on the timer's own thread.
        	    timer.schedule(task, 2000, 60*1000);
            }
            
        }catch(Exception ex){
        	ex.printStackTrace();
        }
     
    }    


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sex_selection, menu);
        return true;
    }
    
    @Override
    protected void onDestroy(){      
    	try {
			// Runs every still-listed bubble removal task at once. If onCreate failed before the
			// assistant was set, the resulting exception is caught here as a Throwable.
			assistant.finalize();
		} catch (Throwable e) {
			e.printStackTrace();
		}

    	super.onDestroy();   	
    	
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	switch (item.getItemId()) {
    	// The help item shows the ask bubble and runs the selection animation.
    	case R.id.action_show_help:
    		showHelp(); 
    		return true;
    	default:
    		return super.onOptionsItemSelected(item);
    	}
    }
    
    @Override
    public void onPause(){
    	super.onPause();
    }
    
    
    @Override
    public void onResume(){
    	super.onResume();
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
    	// Only the key's presence matters, because onCreate tests containsKey and not the value.
    	outState.putString("ConfigChanged", "true");
    	outState.putBoolean("Free", free);
		outState.putInt("FamilyId", familyId);
		outState.putInt("ParentSex", parentSex);
    	
        super.onSaveInstanceState(outState);
    }
    
    
    @Override
    protected void onRestart(){
    	super.onRestart();
    	// onStop cancelled the assistant's timer; a new one takes up the tips again.
    	if(timer!=null && settings.showAssistant){
    	    timer = new Timer();
    	    timer.schedule(new PeriodicPostTask(this, new Handler()), 2000, 60*1000);
    	}
    }
    
    @Override
    protected void onStop(){
    	super.onStop();
    	try{
    		// settings is null if onCreate failed before creating it, hence the extra check here.
    		if(timer!=null && settings!=null && settings.showAssistant){
    	    	timer.cancel();
    	    	timer.purge();  
    		}
    		
    		// Closes a still-open dialog before the activity stops.
    		if(dialog!=null && dialog.isShowing()){
    			dialog.dismiss();
    		}
    		
    		// Opens the database and closes it straight away; nothing is read or written.
    		ChildrenDatabase db=new ChildrenDatabase();
        	db.open(this);
        	db.close();
        	
    	}
    	catch (Throwable ex){
    		ex.printStackTrace();
    	}
    	
    }
    
}
