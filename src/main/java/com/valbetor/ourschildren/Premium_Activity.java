/*
 * Runs the premium screen, which has an account tab and a stork tab, and sells in-app products
 * through BillingHelper. onStart looks up the purchase buttons, starts a background account sync
 * and sets up the billing helper and its listeners once. Each purchase button launches the billing
 * flow with a product id, and the result comes back through onActivityResult to the helper. A
 * finished purchase goes to handlePurchaseResult, which starts a verification thread. Register and
 * promo dialogs pass the entered text to their own listeners.
 */
package com.valbetor.ourschildren;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.valbetor.ourschildren.billing.util.BillingHelper;
import com.valbetor.ourschildren.billing.util.ConsumeCallback;
import com.valbetor.ourschildren.billing.util.OnConsumeFinishedListener;
import com.valbetor.ourschildren.billing.util.OnPurchaseFinishedListener;
import com.valbetor.ourschildren.billing.util.Purchase;

public class Premium_Activity extends Activity {

	public PreferencesStore accountStore;
	
	TabHost tabHost;
	
	/**
	 * Not read or changed anywhere in this class.
	 */
	boolean paymentPending = false;
	
	Button adsDisableButton;
	Button stork3Button;
	Button stork6Button;
	Button stork9Button;
	Button stork12Button;
	
	BillingHelper billingHelper;
	
	/**
	 * Passed to every launchPurchaseFlow call. This field and the two below are created lazily in
	 * onStart, so they survive repeated starts.
	 */
	OnPurchaseFinishedListener purchaseCallback;
	
	OnConsumeFinishedListener queryCallback;
	
	ConsumeCallback consumeCallback;
	
	String publicKey;
	
	TextView currentStorkText;
	/**
	 * Set when a stork purchase is launched, after that button has been disabled, so later code
	 * can find which button was pressed.
	 */
	Button selectedStorkButton;
	
	LinearLayout loadingLayout;
	
	/**
	 * Reuses the assistant layout to show a string resource message. The given callback is
	 * attached to the OK button, and any failure while building the dialog is only printed.
	 */
	final void showLowPremiumDialog(int message, DialogInterface.OnClickListener callback)
	{
		try
		{
			AlertDialog.Builder registerDialog = new AlertDialog.Builder(this);
			registerDialog.setTitle(R.string.dialog_low_premium_title);
		    
			LayoutInflater inflater = getLayoutInflater();
			View dialogView = inflater.inflate(R.layout.assistent_layout, null);
			
			TextView lowPremiumEdit = (TextView) dialogView.findViewById(R.id.res_button_title);
			lowPremiumEdit.setText(message);
		    
			// Clearing the inflated view's background, and later making the window transparent,
			// leaves only the layout's content visible.
			dialogView.setBackgroundDrawable(null);
			
			registerDialog.setView(dialogView);
			
			registerDialog.setNegativeButton(android.R.string.ok, callback);
			
			AlertDialog dlg = registerDialog.create();
			dlg.show();
		    
			Window wnd = dlg.getWindow();
			// The window exists only once the dialog is shown, so the background is changed after
			// show.
			wnd.setBackgroundDrawableResource(android.R.color.transparent);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	public void PromoClicked(View view)
	{
		try
		{
			AlertDialog.Builder registerDialog = new AlertDialog.Builder(this);
			registerDialog.setTitle(R.string.premium_promo);
		    
			LayoutInflater inflater = getLayoutInflater();
			// Reuses the register layout but turns its field into a plain text promo entry with
			// its own hint.
			View dialogView = inflater.inflate(R.layout.adialog_register, null);
			
			TextView registerEdit = (TextView) dialogView.findViewById(R.id.register_edit);
			registerEdit.setHint(R.string.dialog_promo_hint);
			registerEdit.setInputType(InputType.TYPE_CLASS_TEXT);
		    
			dialogView.setBackgroundDrawable(null);
			
			registerDialog.setView(dialogView);
			
			registerDialog.setNegativeButton(android.R.string.cancel, null);
			// OK is the neutral button; PromoCodeDialogListener receives the edit field itself,
			// not a copy of its text.
			registerDialog.setNeutralButton(android.R.string.ok, new PromoCodeDialogListener(this, registerEdit));
			
			AlertDialog dlg = registerDialog.create();
			dlg.show();
		    
			Window wnd = dlg.getWindow();
			wnd.setBackgroundDrawableResource(android.R.color.transparent);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void RegisterClicked(View view)
	{
		try
		{
			AlertDialog.Builder registerDialog = new AlertDialog.Builder(this);
			registerDialog.setTitle(R.string.premium_dialog_register);
		    
			LayoutInflater inflater = getLayoutInflater();
			View dialogView = inflater.inflate(R.layout.adialog_register, null);
			
			TextView registerEdit = (TextView) dialogView.findViewById(R.id.register_edit);
			
			// With a known email, the field is prefilled from the account TextView, which onCreate
			// set to that email.
			if (!accountStore.email.equals(""))
			{
				TextView accountEdit = (TextView) findViewById(R.id.premium_account);
				registerEdit.setText(accountEdit.getText());
			}
		    
			dialogView.setBackgroundDrawable(null);
			
			registerDialog.setView(dialogView);
			
			registerDialog.setNegativeButton(android.R.string.cancel, null);
			registerDialog.setNeutralButton(android.R.string.ok, new RegisterAccountDialogListener(this, registerEdit));
			
			AlertDialog dlg = registerDialog.create();
			dlg.show();
		    
			Window wnd = dlg.getWindow();
			wnd.setBackgroundDrawableResource(android.R.color.transparent);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void syncAccount() {
		// A sync starts when either the email or the code is set. The work runs on a new thread,
		// and the Handler created here on the calling thread is passed to it.
		if (!accountStore.email.equals("") || !accountStore.code.equals(""))
		{
			// Verify payment...
			Handler h = new Handler();
			Thread t = new Thread(new StorkCountLoadTask(this, h));
			t.start();
		}
	}
	
	/**
	 * A null purchase is ignored. Verification is started only when acknowledgePurchase returns
	 * true.
	 */
	void handlePurchaseResult(Purchase purchase) {
        if (purchase != null) {
            boolean verified = acknowledgePurchase(purchase);
            if (verified) {
                
            	runPurchaseThread(purchase);
            }
        }
    }
	
	void showError(String message) {
        showMessage(getString(R.string.premium_error) + " " + message);
    }
	
	public void adsdisableClicked(View view) {
		try
		{
			// The loading layout is shown before the launch, so it is already visible when the
			// billing screen opens.
			loadingLayout.setVisibility(LinearLayout.VISIBLE);
			billingHelper.launchPurchaseFlow(this, "ads_disable", 10001, purchaseCallback, "");
		}
		catch (Exception e)
		{
			Toast.makeText(this, getString(R.string.premium_delay), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
    }
	
	void showMessage(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        
        AlertDialog dlg = bld.create();
	    
		dlg.show();
    }
	
	/**
	 * Reads the developer payload and returns true.
	 */
	boolean acknowledgePurchase(Purchase p) {
		p.getPayload();
		
		return true;
	}
	
	public void runPurchaseThread(Purchase purchase)
	{
		// The Handler is created on the calling thread and passed to PurchaseVerifyTask along with
		// the purchase.
		Handler h = new Handler();
		Thread t = new Thread(new PurchaseVerifyTask(this, purchase, h));
		t.start();
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper returns true when it consumed the result of its own purchase flow; otherwise
        // normal handling applies.
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_premium);
		
		accountStore = new PreferencesStore(this);
		accountStore.load();
		
		loadingLayout = (LinearLayout) findViewById(R.id.loading_porgress);
		
		tabHost = (TabHost)findViewById(android.R.id.tabhost);
		tabHost.setup();

		TabHost.TabSpec spec = tabHost.newTabSpec("tag1");
		spec.setIndicator(getString(R.string.tab_premium_account));
		spec.setContent(R.id.tab1);
		tabHost.addTab(spec);

		spec = tabHost.newTabSpec("tag2");
		spec.setIndicator(getString(R.string.tab_premium_stork));
		spec.setContent(R.id.tab2);
		tabHost.addTab(spec);
		
		tabHost.setOnTabChangedListener(new PremiumTabChangeListener(this));
		
		LinearLayout purchaseLayout = (LinearLayout) findViewById(R.id.purchase_layout);
		// With neither code nor email stored, purchases are hidden and a register prompt is shown.
		// Otherwise the account email is displayed and the register button is relabelled for
		// reactivation.
		if (accountStore.code.equals("") && accountStore.email.equals(""))
		{
			purchaseLayout.setVisibility(LinearLayout.GONE);
			TextView premiumNeedRegister = (TextView) findViewById(R.id.premium_need_register);
			premiumNeedRegister.setVisibility(TextView.VISIBLE);					
			TextView premiumAccount = (TextView) findViewById(R.id.premium_account);
			premiumAccount.setText(R.string.premium_account_not_active);
		}
		else
		{
			purchaseLayout.setVisibility(LinearLayout.VISIBLE);
			TextView premiumNeedRegister = (TextView) findViewById(R.id.premium_need_register);
			premiumNeedRegister.setVisibility(TextView.GONE);
			TextView premiumAccount = (TextView) findViewById(R.id.premium_account);
			premiumAccount.setText(accountStore.email);
			
			Button registerButton = (Button) findViewById(R.id.Register);
			registerButton.setText(R.string.premium_reactivation);
		}
		
		publicKey = "YOUR_BASE64_PUBLIC_KEY";
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public void onDestroy()
	{
		try {
			if (billingHelper != null) {
				// Nulling the helper after dispose lets a later onStart build and set up a new
				// one.
				billingHelper.dispose();
			}
			billingHelper = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStart() {
		
		// Runs on every start, so the views are looked up again and the account is re-synced each
		// time the screen becomes visible.
		super.onStart();
		
		try
		{	
			stork3Button = (Button) findViewById(R.id.stork3);
			stork6Button = (Button) findViewById(R.id.stork6);
			stork9Button = (Button) findViewById(R.id.stork9);
			stork12Button = (Button) findViewById(R.id.stork12);
			
			adsDisableButton = (Button) findViewById(R.id.ads_disable);
			
			currentStorkText = (TextView) findViewById(R.id.currentstork);
			
			// Sync purchases
			syncAccount();
		
			// Setup in-app manager
			if (billingHelper == null)
			{
				billingHelper = new BillingHelper(this, publicKey);
				billingHelper.startSetup(new PremiumSetupListener(this));
			}
			
			if (consumeCallback == null) {
				consumeCallback = new PremiumInventoryListener(this);
	        }
			
			if (purchaseCallback == null) {
				purchaseCallback = new PremiumPurchaseListener(this);
	        }
			
			if (queryCallback == null) {
				queryCallback = new PremiumConsumeListener(this);
	        }
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		try
		{
			// Opens and immediately closes the database, with any error printed.
			ChildrenDatabase store = new ChildrenDatabase();
			
			store.open(this);
			
			store.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void stork12Clicked(View view) {
		try
		{
			// All products share request code 10001. The button is disabled only after a
			// successful launch, so if the launch throws, the button stays enabled and a short
			// delay toast is shown.
			billingHelper.launchPurchaseFlow(this, "a.premium_12", 10001, purchaseCallback, "");
			stork12Button.setEnabled(false);
			selectedStorkButton = stork12Button;
			loadingLayout.setVisibility(LinearLayout.VISIBLE);
		}
		catch (Exception e)
		{
			Toast.makeText(this, getString(R.string.premium_delay), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
    }
	
	public void stork3Clicked(View view) {
		try
		{
			// Unlike the other stork buttons, this one does not show the loading layout.
			billingHelper.launchPurchaseFlow(this, "a.premium", 10001, purchaseCallback, "");
			stork3Button.setEnabled(false);
			selectedStorkButton = stork3Button;
		}
		catch (Exception e)
		{
			Toast.makeText(this, getString(R.string.premium_delay), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
    }
	
	public void stork6Clicked(View view) {
		try
		{
			billingHelper.launchPurchaseFlow(this, "a.premium_6", 10001, purchaseCallback, "");
			stork6Button.setEnabled(false);
			selectedStorkButton = stork6Button;
			loadingLayout.setVisibility(LinearLayout.VISIBLE);
		}
		catch (Exception e)
		{
			Toast.makeText(this, getString(R.string.premium_delay), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
    }
	
	public void stork9Clicked(View view) {
		try
		{
			billingHelper.launchPurchaseFlow(this, "a.premium_9", 10001, purchaseCallback, "");
			stork9Button.setEnabled(false);
			selectedStorkButton = stork9Button;
			loadingLayout.setVisibility(LinearLayout.VISIBLE);
		}
		catch (Exception e)
		{
			Toast.makeText(this, getString(R.string.premium_delay), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
    }
}
