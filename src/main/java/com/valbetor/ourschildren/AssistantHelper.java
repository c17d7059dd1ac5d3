package com.valbetor.ourschildren;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows assistant speech bubbles at the bottom of the activity root and removes them after a
 * delay.
 */
public class AssistantHelper {
	
	int assistantImages[]={R.drawable.assistant1,R.drawable.assistant2,R.drawable.assistant3,R.drawable.assistant4,
						   R.drawable.assistant5, R.drawable.assistant7, R.drawable.assistant8, R.drawable.assistant9,
						   R.drawable.assistant10, R.drawable.assistant11, R.drawable.assistant12, R.drawable.assistant13,
						   R.drawable.assistant14, R.drawable.assistant15, R.drawable.assistant16};
	
	int askImages[]={R.drawable.ask_assistant,R.drawable.ask_assistant1};
	
	int backgroundImages[]={R.drawable.bkg_assistant,R.drawable.bkg_assistant1,R.drawable.bkg_assistant2};

	/**
	 * Holds every removal task scheduled, so finalize can remove all bubbles still shown.
	 */
	final ArrayList timerTasks;
	Activity activity;
	LayoutInflater inflater;
	
	/**
	 * Constructor
	 * */
	public AssistantHelper(Activity activity){
		this.activity=activity;
		inflater=activity.getLayoutInflater();
		timerTasks=new ArrayList();
	}

	/**
	 * Return a random assistant image
	 * */
	public int randomAssistantImage() {
        Random r = new Random();
        int index = r.nextInt(assistantImages.length);           
        return assistantImages[index];
	}
	
	public void showFromResource(int textId) {
		String message=activity.getResources().getString(textId); 
		showBubble(message, randomAssistantImage(), randomBackgroundImage(), 6);
	}
	
	/**
	 * show a message with assistent's image and background
	 * */
	public void show(String message) {
		showBubble(message, randomAssistantImage(), randomBackgroundImage(), 6);
	}	
	
	/**
	 * show a message with assistent's image and background for seconds
	 * */
	public void showForSeconds(String message, int seconds) {
		showBubble(message, randomAssistantImage(), randomBackgroundImage(), seconds);
	}		
	
	public void showBubble(String message, int imageId, int background, int durationInSeconds) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT );

        params.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );

        LayoutInflater myInflater = activity.getLayoutInflater();
        // The activity layout must have a view with id root; the bubble is added to it.
        final ViewGroup root = (ViewGroup) activity.findViewById( R.id.root );

        // Inflate our UI from its XML layout description.
        final View bubbleView = myInflater.inflate(R.layout.assistent_layout, null );
        
        ImageView image=(ImageView)bubbleView.findViewById(R.id.image);
        image.setImageResource(imageId);
        
        bubbleView.setBackgroundResource(background);
        
        TextView text=(TextView)bubbleView.findViewById(R.id.res_button_title);  
        Typeface font = Typeface.createFromAsset( activity.getAssets(), "fonts/ACADEMYI.ttf" );
        text.setTypeface(font);
        text.setText(message);

        final Handler handler = new Handler();

        // Post a runnable that will add the bubble to the UI.
        handler.post(new AddViewRunnable(this,root, bubbleView, params));

        final Timer timer = new Timer();

        // Task that removes the bubble after the given seconds.
        final DelayedViewRemovalTimerTask task =new DelayedViewRemovalTimerTask(this,handler,timer,root, bubbleView);

        // On click on balloon - instant remove
        bubbleView.setOnClickListener(new TimerCancelClickListener(this,handler,timer,root, bubbleView, task));

        // Now schedule a runnable to remove the bubble later.
        timerTasks.add(task);
        // First run after durationInSeconds, then every 60 s; the removal task is given the timer
        // so it can stop it.
        timer.schedule(task, durationInSeconds*1000, 60*1000);
	}
	
	/**
	 * Return a random ask image
	 * */
	public int randomAskImage() {
        Random r = new Random();
        int index = r.nextInt(askImages.length);           
        return askImages[index];
	}	
	
	/**
	 * bubble message with random ask image and background
	 * */
	public void showAsk(String message){		  		
		showBubble(message, randomAskImage(), randomBackgroundImage(), 3);		
	}	
	
	/**
	 * Return a random background image
	 * */
	public int randomBackgroundImage() {
        Random r = new Random();
        int index = r.nextInt(backgroundImages.length);           
        return backgroundImages[index];
	}
	
	/**
	 * show Ask from resource
	 * */
	public void showAskResource(int textId){
		String message=activity.getResources().getString(textId); 
		showAsk(message);
	}
	
	/**
	 * show a random remark for a boy (0) or a girl
	 * */
	public void showChildRemark(int child){
		String[] remarks;
		
		if(child==0){
			remarks=activity.getResources().getStringArray(R.array.assistent_child_perl_boy);
		}
		else{
			remarks=activity.getResources().getStringArray(R.array.assistent_child_perl_girl);
		}		
		
        Random r = new Random();
        // The string array must be non-empty, or nextInt throws.
        int index = r.nextInt(remarks.length);  
        
        String message=remarks[index];
        
		showBubble(message, randomAskImage(), randomBackgroundImage(), 5);
	}
	
	
	/**
	 * Called from the activity's onDestroy: runs each removal task still pending at once. A task
	 * drops itself from the list when it runs, so the list is walked from its end.
	 */
	@Override  
	protected void finalize() throws Throwable {  
		for(int i=timerTasks.size()-1;i>=0;i--){			
			TimerTask task = (TimerTask) timerTasks.get(i);
			task.run();
		}
	    super.finalize(); //not necessary if extending Object.  
	} 	


}
