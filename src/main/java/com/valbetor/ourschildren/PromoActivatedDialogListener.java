/*
 * Button handler for the promo activated dialog; any button syncs the account on the premium
 * activity reached through the task chain.
 */
package com.valbetor.ourschildren;

import android.content.DialogInterface;

class PromoActivatedDialogListener implements android.content.DialogInterface.OnClickListener {


	final PromoActivatedTask parent;

	PromoActivatedDialogListener(final PromoActivatedTask promoActivatedTask) {
		super();
		parent = promoActivatedTask;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		parent.parent.parent.owner.syncAccount();
	}
}
