/*
 * Background job that, when free is false, runs the server checks and requests the family for the
 * chosen child sex. It then either posts a dialog task or opens Result_Activity.
 */
package com.valbetor.ourschildren;

import android.content.Intent;
import android.os.Handler;

class ResultRequestTask implements Runnable {

	final WarningOkListener owner;
	
	private final Handler handler;
	private final int sex;
	
	ResultRequestTask(final WarningOkListener owner, final Handler handler, final int sex) {
		this.owner = owner;
		this.handler = handler;
		this.sex = sex;
	}
	
	public void run() {
		// When free is true, nothing is requested and nothing is posted.
		if (!this.owner.activity.free) {
			
			//Проверка подключения и/или активации аккаунта
			FamilyApiClient family = new FamilyApiClient(this.owner.activity);
			
			boolean contact = family.runStartupChecks(handler, this.owner.activity);
			
			if (contact) {

				//Загрузка родителей для выбранного ребенка
				String[] parents = family.requestSigns(this.owner.activity.familyId, this.sex, this.owner.activity.parentSex);
				
				// parents[0] is parsed as a status. 1, 2 and 4 each post their own dialog task,
				// and any other value hides the loading panel and opens the result.
				int state = Integer.valueOf(parents[0]);
    			if (state == 1) {
    				handler.post(new ShowDateNotAcceptedTask(this));
    			} else if (state == 2) {
    				handler.post(new ShowDateNotFoundTask(this));
    			} else if (state == 4) {
    				handler.post(new ShowLowPremiumTask(this));
    			} else {
					handler.post(new LoadingHideTask(this));


					// The family id passed on is parents[1] as returned by requestFamily, together
					// with the child sex and the free flag.
					Intent i = new Intent(this.owner.activity, Result_Activity.class);
					i.putExtra("FamilyId", parents[1]);
					i.putExtra("SexChild", this.sex);
					i.putExtra("Free", this.owner.activity.free);
					this.owner.activity.startActivity(i);
				}
			}
		}
	}
}
