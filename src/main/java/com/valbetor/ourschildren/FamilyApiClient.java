/*
 * Talks to the family web service over HTTP POST and turns its replies into result models and
 * views. Most network methods build a form of lang, email, device and platform fields plus one
 * action field, post it to a PHP endpoint under baseUrl, and read an "error" code and an optional
 * "data" field from the JSON reply. Sensitive values go through PayloadEncoder encrypt and then
 * pack, and encrypted replies are decrypted before parsing. The constructor fills email, token,
 * language and deviceId from stored preferences, and most requests share these fields.
 * runStartupChecks chains the reachability, server version and registration checks and posts UI
 * tasks to a Handler, while fillResultLayout draws fetched results.
 */
package com.valbetor.ourschildren;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FamilyApiClient {
	/**
	 * Account identity sent with requests. Both start from stored preferences, and registerAccount
	 * replaces them.
	 */
	String email, token;
	String language="";
	/**
	 * The ourschildren.baseUrl system property can override baseUrl, which must end with a slash
	 * because endpoint paths are appended directly. isServerVersionValid expects the server to
	 * return serverVersion verbatim.
	 */
	String baseUrl = System.getProperty("ourschildren.baseUrl", "https://family-api.example/"),serverVersion="1",deviceId;
	
	Context context;
	/**
	 * Built once from the stored token. It encrypts outgoing payloads and decrypts the data field
	 * of replies.
	 */
	PayloadEncoder encoder;
	
	/**
	 * Preferences are loaded before the encoder is built, so the encoder gets the stored token. If
	 * reading the CPU serial throws, deviceId stays null and the client is still created.
	 */
	public FamilyApiClient(Context context){
		PreferencesStore prefs = new PreferencesStore(context);
		prefs.load();
		this.email=prefs.email;
		this.token=prefs.code;
		this.language=prefs.lang;
		encoder = new PayloadEncoder(this.token);
		try{
			CpuInfoReader cpu =new CpuInfoReader();
			this.deviceId=cpu.getSerial();
		}
		catch (Exception e){
			e.printStackTrace();
		}

		this.context=context;

		
	}

	/**
	 * Any failure while building or showing the dialog is logged and ignored. The neutral premium
	 * button is added only when showPremiumButton is true.
	 */
	void showDialog(final Activity context,int messageId, boolean showPremiumButton,DialogInterface.OnClickListener listener) {
		try{
    		AlertDialog.Builder adb  = new AlertDialog.Builder(context);
    		adb.setTitle(R.string.dialog_low_premium_title);		    	
    		View mainView = context.getLayoutInflater().inflate(R.layout.assistent_layout, null);
    		((TextView)mainView.findViewById(R.id.res_button_title)).setText(messageId);
    		// Clears the inflated view's own background so only the dialog's drawing shows behind
    		// it.
    		mainView.setBackgroundDrawable(null);
    		adb.setView(mainView);
    		adb.setNegativeButton(android.R.string.ok,listener);
    		if(showPremiumButton){
    			adb.setNeutralButton(R.string.main_premium, new OpenPremiumDialogListener(FamilyApiClient.this, context));
    		}
    		AlertDialog dialog = adb.create();
    		dialog.show();
    		// Runs after show and makes the dialog window background transparent as well.
    		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		}
		catch(Exception e){
			e.printStackTrace();
		}
    }

	/**
	 * Fills the dad and mom labels and one ResultButton per child of root from rg.members. Index 0
	 * is the dad, 1 the mom, and 2 onward the child outcomes. A missing root or Title is logged
	 * and nothing changes. Every child of root must be a ResultButton, or the cast throws and the
	 * catch only logs it.
	 */
	public static void fillResultLayout(ResultGroup rg,TextView Title, aDashboardLayout root,TextView tvDad,TextView tvMom){

		try{
			if(root==null){
				Log.e("Result_list","root==null");
				return;
			}
			if(Title==null){
				Log.e("Result_list","Title==null");
				return;
			}
			
			// A null group, null members or an empty list all hide the title, the buttons and both
			// parent rows. tvDad and tvMom must still be non-null here.
			if(rg==null || rg.members==null || rg.members.isEmpty()){
				root.setVisibility(View.GONE);
				Title.setVisibility(View.GONE);
				((View)tvDad.getParent()).setVisibility(View.GONE);
				((View)tvMom.getParent()).setVisibility(View.GONE);
				return;
			}

			ArrayList<FamilyMember> ms=rg.members;
			// members needs at least two entries. With fewer, get throws, the views stay partly
			// updated and the catch only logs.
			tvDad.setText(ms.get(0).title);
			tvMom.setText(ms.get(1).title);
			for(int count=0;count<root.getChildCount();count++){
				ResultButton grb=(ResultButton)root.getChildAt(count);
				// Button number count shows member count + 2. Example: with 5 members and 4
				// buttons, buttons 0..2 show members 2..4, and button 3 is hidden because 4 >= 5
				// fails.
				if((ms.size() - 1) >= (count + 2)){
					FamilyMember fm=ms.get(count + 2);
					grb.setText(fm.title);
					grb.setPercent(fm.percent);
					grb.setBkgTitleColor(fm.bkgTitleColor);
					grb.setTitleColor(fm.titleColor);
					grb.setVisibility(View.VISIBLE);
				}
				else{
					grb.setVisibility(View.GONE);
				}
			}
			// Shows root and Title again after an earlier empty group hid them.
			if(!root.isShown()){
				root.setVisibility(View.VISIBLE);
				Title.setVisibility(View.VISIBLE);
			}
		}
		catch(Exception ex){
			ex.printStackTrace();
		}

	}
	
	/**
	 * An empty but non-null list is stored as null members, so isGroupEmpty and the web exports
	 * treat the trait as absent. A null list stays null as well.
	 */
	private void addResultGroup(ArrayList<ResultGroup> rGroup,ArrayList<FamilyMember> rlist,String sign_title){
		if((rlist!=null) && rlist.isEmpty()){
			rGroup.add(new ResultGroup(this, null, sign_title));
		}
		else{
			rGroup.add(new ResultGroup(this, rlist, sign_title));
		}
	}
	
	/**
	 * Returns false at the first entry with non-null members. A null array, or a null entry met
	 * before such a member, throws, and the catch returns true.
	 */
	public static boolean isGroupEmpty(ResultGroup[] rg){
		try{
			for(int i=0;i<rg.length;i++){
				if(rg[i].members!=null){
					return false;
				}
			}
			return true;
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		return true;
	}

	/**
	 * Asks auth.php whether this email and device are registered and returns the server's numeric
	 * error code. Every caught failure, including a non-numeric code or a reply that is not JSON,
	 * returns -1. runStartupChecks treats 0 as registered and maps 2 and 10 to their own screens.
	 */
	public int checkRegistration() {

		String url=baseUrl+"ourschildren/auth.php";

		try{
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(url);

			// The capacity of 2 is only a starting size. The list grows to hold all five fields.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);

			nameValuePairs.add(new BasicNameValuePair("lang",language));
			nameValuePairs.add(new BasicNameValuePair("email", email));
			nameValuePairs.add(new BasicNameValuePair("platform", "0"));
			nameValuePairs.add(new BasicNameValuePair("device", deviceId));
			nameValuePairs.add(new BasicNameValuePair("isregistered", "true"));

			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse response = httpclient.execute(httppost);
			String responseText = EntityUtils.toString(response.getEntity());
			JSONObject jobj = new JSONObject(responseText);
			int error = Integer.valueOf(jobj.getString("error"));
			return error;
		}

		catch (NumberFormatException e) {
			e.printStackTrace();


		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();

		} catch (ClientProtocolException e) {
			e.printStackTrace();

		} catch (ParseException e) {
			e.printStackTrace();


		} catch (IOException e) {

			e.printStackTrace();

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return -1;
	}
	
			
		
/**
 * Stores em and ph into email and token before the request, so they stay changed even when the
 * request fails. The encoder keeps the token it was built with in the constructor. Returns the
 * server error code, or -1 on a caught failure.
 */
public int registerAccount(String em,String ph) {
	String url=baseUrl+"ourschildren/auth.php";

	try{
		HttpClient httpclient = new DefaultHttpClient();

		HttpPost httppost = new HttpPost(url);
		this.email=em;
		this.token=ph;

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);

		nameValuePairs.add(new BasicNameValuePair("lang",language));
		nameValuePairs.add(new BasicNameValuePair("email", this.email));
		
		nameValuePairs.add(new BasicNameValuePair("token", this.token));
		
		nameValuePairs.add(new BasicNameValuePair("device", this.deviceId));
		nameValuePairs.add(new BasicNameValuePair("platform", "0"));
		nameValuePairs.add(new BasicNameValuePair("register", "true"));
		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		HttpResponse response = httpclient.execute(httppost);
		String responseText = EntityUtils.toString(response.getEntity());
		JSONObject jobj = new JSONObject(responseText);
		int error = Integer.valueOf(jobj.getString("error"));
		return error;
	}

	catch (NumberFormatException e) {
		e.printStackTrace();


	} catch (UnsupportedEncodingException e) {
		e.printStackTrace();

	} catch (ClientProtocolException e) {
		e.printStackTrace();

	} catch (ParseException e) {
		e.printStackTrace();


	} catch (IOException e) {

		e.printStackTrace();

	} catch (JSONException e) {
		e.printStackTrace();
	}

	return -1;
}


	/**
	 * Puts the purchase fields into one JSON object and posts it, encrypted and then packed, to
	 * payment.php as payday. Returns the server error code. Any exception, including a non-numeric
	 * code, gives 1.
	 */
	public int verifyPurchase(String ItemType,String OrderId,String Signature,String Sku,String Token){
	int error=1;
	try{
		JSONObject jobj = new JSONObject();
		jobj.put("ItemType", ItemType);
		jobj.put("OrderId", OrderId);
		jobj.put("Signature", Signature);
		jobj.put("Sku", Sku);
		jobj.put("Token", Token);
		// The encoder runs first and pack second. Every encrypted field in this class uses that
		// order.
		String payday = encoder.encrypt(jobj.toString());
			
		payday=PayloadEncoder.pack(payday);

		String url=baseUrl+"ourschildren/payment.php";

		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(url);

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);

		nameValuePairs.add(new BasicNameValuePair("lang",language));
		nameValuePairs.add(new BasicNameValuePair("email", email));
		nameValuePairs.add(new BasicNameValuePair("device", deviceId));
		nameValuePairs.add(new BasicNameValuePair("platform", "0"));
		nameValuePairs.add(new BasicNameValuePair("payday",  payday));
		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		HttpResponse response = httpclient.execute(httppost);
		String responseText = EntityUtils.toString(response.getEntity());
		JSONObject responseObj = new JSONObject(responseText);
		error = Integer.valueOf(responseObj.getString("error"));
	}
	catch(Exception ex){
		ex.printStackTrace();
		error=1;
	}
	return error;
	}

		/**
		 * Fetches one saved result and rebuilds it as one ResultGroup array per trait group.
		 * status comes from optInt, so a missing error field reads as 0, and a nonzero status
		 * returns an empty items list. If an exception is thrown mid-parse, items still gets the
		 * groups finished so far.
		 */
		public ResultData fetchResult(String resultID) {
		
			ResultData result=new ResultData(this);
		ArrayList<ResultGroup[]> groups=new ArrayList<ResultGroup[]>() ;

		try{
				String url=baseUrl+"ourschildren/index.php";
				
				HttpClient httpclient = new DefaultHttpClient();

				HttpPost httppost = new HttpPost(url);

				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);

				nameValuePairs.add(new BasicNameValuePair("lang",language));
				nameValuePairs.add(new BasicNameValuePair("email", email));

				nameValuePairs.add(new BasicNameValuePair("device", deviceId));
				nameValuePairs.add(new BasicNameValuePair("platform", "0"));
				nameValuePairs.add(new BasicNameValuePair("getresult", resultID));
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		        HttpResponse response = httpclient.execute(httppost);
		        String responseText = EntityUtils.toString(response.getEntity());
		        JSONObject jobj = new JSONObject(responseText);
		        result.status=jobj.optInt("error");


				if (result.status != 0) {
					result.items=groups;
					return result;
				}

				// A null data field with status 0 leaves items empty and sexChild and familyName
				// unset.
				if (!jobj.isNull("data")) {

					// The decrypted data nests JSON arrays stored as strings: group, then trait,
					// then member rows. Each level is parsed again with new JSONArray.
					String decdata = encoder.decrypt(jobj.getString("data"));
					JSONArray trait_groups = new JSONArray(decdata);

					// The response must hold exactly 15 trait groups. Any other count returns an
					// empty list, while `status` keeps the server's value, which is 0 at this
					// point.
					if(trait_groups.length()!=15){
						result.items=groups;
						return result;
					}

					// These fields are read only after the count check. A missing fn throws and
					// ends the parse with items still empty.
					result.sexChild=jobj.optInt("ys");
					result.familyName=jobj.getString("fn");

					for( int i =0;i<trait_groups.length();i++) {
						JSONArray sign_trait = new JSONArray(trait_groups.getString(i));
						ArrayList<ResultGroup> signGroup = new ArrayList<ResultGroup>();
						for (int j = 0; j < sign_trait.length(); j++) {
							ArrayList<FamilyMember> rlist=new ArrayList<FamilyMember>();
							JSONArray traits = new JSONArray(sign_trait.getString(j));
							for(int p=0;p<traits.length();p++){
								JSONArray members = new JSONArray(traits.getString(p));
								// Row fields are: 0 the table flag, 1 a title index or
								// carrier_gene, 2 the percent text, 3 the icon index, and 4 and 5
								// optional title and background colours. An empty row adds
								// nothing.
								if(members.length()>0){
									String percentText=members.getString(2);
									int titleIndex=0,iconIndex;
									String action=members.getString(1);
									// For a "carrier_gene" action the title index stays 0. Only the
									// title lookup uses it, and the title is then replaced by the
									// carrier string below.
									if (!action.contains("carrier_gene")){
										// An action that is neither carrier_gene nor a number
										// throws here and ends the parse.
										titleIndex=Integer.valueOf(action);
									}
									// Any percent text containing "any" is replaced by the
									// localized blood group string.
									if (percentText.contains("any")){
										percentText=context.getString(R.string.blood_group_any);
									}
									iconIndex=Integer.valueOf(members.getString(3));
									int titleRes,iconRes;
									// A first field of "0" selects traitGroupOptions. Any other
									// value selects the Alt table. Both tables are indexed
									// [group][trait][option][0 = title, 1 = icon].
									if("0".equals(members.getString(0))){
										// An index outside the table throws
										// ArrayIndexOutOfBoundsException, which ends the parse
										// with only the groups finished so far.
										titleRes=ChildTraitCatalog.traitGroupOptions[i][j][titleIndex][0];
										iconRes=ChildTraitCatalog.traitGroupOptions[i][j][iconIndex][1];
									}
									else{
										titleRes=ChildTraitCatalog.traitGroupOptionsAlt[i][j][titleIndex][0];
										iconRes=ChildTraitCatalog.traitGroupOptionsAlt[i][j][iconIndex][1];
									}
									//если болезнь
									if (action.contains("carrier_gene")){
										titleRes=R.string.carrier_gene;
									}
									// When both colour fields are null, the plain constructor is
									// used. Otherwise field 5 must parse as a colour.
									if(members.isNull(4) && members.isNull(5)){
										rlist.add(new FamilyMember(this,titleRes,percentText,iconRes));
									}
									else{
										int bkgTitleColor,titleColor;
										String titleColorText=members.getString(4);
										// A title colour containing -1 is stored as -1 without
										// parsing. Color.parseColor accepts forms such as #RRGGBB
										// and throws on others, which ends the parse.
										if(titleColorText.contains("-1"))
											titleColor=-1;
										else titleColor=Color.parseColor(titleColorText);
										
										bkgTitleColor=Color.parseColor(members.getString(5));
										
										rlist.add(new FamilyMember(this,titleRes,percentText,iconRes,titleColor,bkgTitleColor));
									}
								}
							}
							// Every trait adds one group, empty or not, so index j in signGroup
							// matches groupTraitTitles[i][j], which the exports look up.
							addResultGroup(signGroup,rlist,context.getString(ChildTraitCatalog.groupTraitTitles[i][j]));
						}
						// The position in groups equals the group index i, which the export
						// methods use to pick groupTitles[i].
						groups.add(signGroup.toArray(new ResultGroup[signGroup.size()]));
					}
				}// if(!jobj.isNull("data"))
				

			
			}// try
			
			catch (Exception e) {
                e.printStackTrace();
		        }
			result.items=groups;
			return result;
		}
		
		/**
		 * Runs the startup checks in order and posts one UI task per outcome to handler, while the
		 * network calls run on the calling thread. It stops at the first failing step: empty
		 * credentials, unreachable server, wrong server version, then the registration code.
		 * Returns true only for code 0.
		 */
		public boolean runStartupChecks(Handler handler,Activity context) {
			boolean checksPassed = false;
			handler.post(new ShowConnectingTask(this, context));
			// Registration is shown only when both values are empty. Both must be non-null, or
			// equals throws.
			if (email.equals("") && token.equals("")) {
				//2)Проверяем регистрацию
				handler.post(new ShowRegisterPremiumTask(this, context));

			} else if (!isServerReachable()){
				//3)Проверяем связь с сервером
				handler.post(new ShowOfflineTask(this, context));
			} else if (!isServerVersionValid()){

				//4)Проверяем версию сервера
				handler.post(new ShowNotActualPremiumTask(this, context));
			} else {//Аккаунт зарегистрирован

				int error = checkRegistration();

				if (error == 0) {
					handler.post(new ShowLoadingTextTask(this, context));
					// True only when the account check passed. Every failing check returns false.
					checksPassed = true;
				} else if (error == 2) {
					// Code 2 shows activation and code 10 the banned screen. Any other code,
					// including -1 from a failed request, shows the registration screen.
					handler.post(new HideLoadingShowActivateTask(this, context));
					
				} else if (error == 10) {
					//превышен лимит на регистрации
					handler.post(new HideLoadingShowBannedTask(this, context));
				} else {
					handler.post(new HideLoadingShowRegisterTask(this, context));
				}
			}
			return checksPassed;
		}		
	   /**
	    * Reads the family title and the dad (0) and mom (1) sign summaries from the local
	    * database. Each of these and the two sex values is encrypted and packed, then posted to
	    * index.php. Returns {error, data}, with data empty when the reply has none, or null on any
	    * exception.
	    */
	   public String[] requestSigns(final int familyId,int sexChild,int parentSex) {
		   String[] answer=null;
		    try {
		  		   ChildrenDatabase db = new ChildrenDatabase();
		  		   db.open(context);
		  		   String ftitle=db.getTitle(familyId);
		  		    
		  		   String dad_sub_sign=db.getSignsSummary(familyId,0,sexChild,parentSex);
		  		   String mom_sub_sign=db.getSignsSummary(familyId,1,sexChild,parentSex);
		  	       // The database is closed before the encryption and network steps begin.
		  	       db.close();

				   dad_sub_sign=encoder.encrypt(dad_sub_sign);
				   mom_sub_sign=encoder.encrypt(mom_sub_sign);
				   String mappedsexChild=encoder.encrypt(String.valueOf(sexChild));
				   String mappedYourSex=encoder.encrypt(String.valueOf(parentSex));
				   String mappedFamilyTitle=encoder.encrypt(ftitle);

				   mappedsexChild=PayloadEncoder.pack(mappedsexChild);
				   mappedYourSex=PayloadEncoder.pack(mappedYourSex);
				   dad_sub_sign=PayloadEncoder.pack(dad_sub_sign);
				   mom_sub_sign=PayloadEncoder.pack(mom_sub_sign);
				   mappedFamilyTitle=PayloadEncoder.pack(mappedFamilyTitle);

			       String url=baseUrl+"ourschildren/index.php";
			       
			       HttpClient httpclient = new DefaultHttpClient();
			       HttpPost httppost = new HttpPost(url);
			       List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
				   nameValuePairs.add(new BasicNameValuePair("lang",language));

		           nameValuePairs.add(new BasicNameValuePair("email", email));
		           nameValuePairs.add(new BasicNameValuePair("device", deviceId));
		           nameValuePairs.add(new BasicNameValuePair("platform", "0"));
		           nameValuePairs.add(new BasicNameValuePair("addsigns", "true"));
        		   nameValuePairs.add(new BasicNameValuePair("dad", dad_sub_sign));
        		   nameValuePairs.add(new BasicNameValuePair("mom", mom_sub_sign));
        		   nameValuePairs.add(new BasicNameValuePair("sexchild", mappedsexChild));
        		   nameValuePairs.add(new BasicNameValuePair("yoursex",  mappedYourSex));
        		   nameValuePairs.add(new BasicNameValuePair("familytitle",  mappedFamilyTitle));
			       httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			       HttpResponse response = httpclient.execute(httppost);
			       String responseText = EntityUtils.toString(response.getEntity());
			       JSONObject jobj = new JSONObject(responseText);
			       String error=jobj.getString("error");
			       String signs="";
			       if (!jobj.isNull("data")) {
			    	   signs=jobj.getString("data");
			       }
			       answer=new String[]{error,signs};
		        } catch (Exception e) {
					e.printStackTrace();
				}
			return answer;
		  }

	/**
	 * Exports the result list as JSON, encrypts and packs it, and posts it with the result id.
	 * Returns {error, link}, where link is the webresult.php address plus the key from data and
	 * ends in key= when data is null. Any exception returns {"1","0"}.
	 */
	public String[] sendResultToWeb(String resultID,String familyName,int selectedGender,ArrayList<ResultGroup[]> resultList) {
		String[] answer=null;
		try {

			String ftitle="";
			// Joins the titles of non-empty groups with colons. Example: titles A and C give
			// "A:C:", and the next step trims it to "A:C".
			for(int i=0;i<resultList.size();i++){
				if(!isGroupEmpty(resultList.get(i))){
					ftitle+=context.getString(ChildTraitCatalog.groupTitles[i])+":";
				}
			}
			// If every group is empty the string is empty, substring(0,-1) throws, and the method
			// returns {"1","0"}.
			ftitle=ftitle.substring(0,ftitle.length()-1);

			JSONObject jobj = new JSONObject();
			jobj.put("appname", context.getString(R.string.app_name));
			jobj.put("title", ftitle);
			jobj.put("FamilyName", familyName);
			// selectedGender 0 picks the boy text, and any other value picks the girl text.
			jobj.put("titleassistent", selectedGender==0?context.getString(R.string.result_export_title_assistent_boy):context.getString(R.string.result_export_title_assistent_girl));
			jobj.put("SexChild", selectedGender);

			JSONArray signsgrouplist=new JSONArray();
			for(int i=0;i<resultList.size();i++){
				ResultGroup[] rg=resultList.get(i);
				if(isGroupEmpty(rg))continue;
				JSONObject signsgroup=new JSONObject();
				signsgroup.put("signsgrouptitle", context.getString(ChildTraitCatalog.groupTitles[i]));
				JSONArray signs=new JSONArray();
				for(int j=0;j<rg.length;j++){
					ResultGroup r=rg[j];
					// Traits that addResultGroup stored with null members are skipped, and j still
					// selects the matching trait title.
					if(r==null || r.members==null)continue;
					JSONObject sign=new JSONObject();
					sign.put("signtitle", context.getString(ChildTraitCatalog.groupTraitTitles[i][j]));

					// Entries in order are: the parents heading, the dad as label:title:icon entry
					// name, the mom the same way, the child heading, then one title:percent:icon
					// entry per child outcome.
					JSONArray result=new JSONArray();
					result.put(context.getString(R.string.result_export_parents));
					result.put(context.getString(R.string.result_export_dad)+":"+context.getString(r.members.get(0).title)+":"+context.getResources().getResourceEntryName(r.members.get(0).imageRes));
					result.put(context.getString(R.string.result_export_mom)+":"+context.getString(r.members.get(1).title)+":"+context.getResources().getResourceEntryName(r.members.get(1).imageRes));
					result.put(context.getString(R.string.result_export_child));
					for(int cr=2;cr<r.members.size();cr++){
						FamilyMember m=r.members.get(cr);
						result.put(context.getString(m.title)+":"+m.percent+":"+context.getResources().getResourceEntryName(m.imageRes));
					}
					sign.put("result", result);
					signs.put(sign);
				}
				signsgroup.put("signs", signs);
				signsgrouplist.put(signsgroup);
			}
			jobj.put("resultlist", signsgrouplist);

			String payday = encoder.encrypt(jobj.toString());
			payday=PayloadEncoder.pack(payday);

			String url=baseUrl+"ourschildren/index.php";

			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(url);

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);

			nameValuePairs.add(new BasicNameValuePair("lang",language));
			nameValuePairs.add(new BasicNameValuePair("email", email));
			nameValuePairs.add(new BasicNameValuePair("device", deviceId));
			nameValuePairs.add(new BasicNameValuePair("platform", "0"));
			nameValuePairs.add(new BasicNameValuePair("sendresulttoweb", resultID));

			nameValuePairs.add(new BasicNameValuePair("result", payday));

			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);
			String responseText = EntityUtils.toString(response.getEntity());
			JSONObject responseObj = new JSONObject(responseText);
			String error=responseObj.getString("error");
			String hash="";
			// The link is built even when data is null, and then it ends in key=.
			String link=baseUrl+"ourschildren/webresult.php?key=";
			
			if (!responseObj.isNull("data")) {
				 hash=responseObj.getString("data");
			 }
				answer=new String[]{error,link+hash};
			} 
		 catch (Exception e) {
				e.printStackTrace();
				answer=new String[]{"1","0"};
			}
		
		return answer;
	 }
	
	 /**
	  * Asks index.php to delete the result with this key. Returns the server error code, or 1 on
	  * any exception.
	  */
	 public int deleteResult(String key) {
		 int answer=1;
		    try {
		    	   String url=baseUrl+"ourschildren/index.php";
		           HttpClient httpclient = new DefaultHttpClient();
		           HttpPost httppost = new HttpPost(url);
		           List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
				   nameValuePairs.add(new BasicNameValuePair("lang",language));
				   nameValuePairs.add(new BasicNameValuePair("email", email));
				   nameValuePairs.add(new BasicNameValuePair("device", deviceId));
				   nameValuePairs.add(new BasicNameValuePair("platform", "0"));
				   nameValuePairs.add(new BasicNameValuePair("deleteresult", key));
			       httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			       HttpResponse response = httpclient.execute(httppost);
			       String responseText = EntityUtils.toString(response.getEntity());
			       JSONObject jobj = new JSONObject(responseText);
			       answer = Integer.valueOf(jobj.getString("error"));
			    } catch (Exception e) {
			    	e.printStackTrace();
			    	answer=1;
			    }
			return answer;
	        }
	     
	 /**
	  * Posts only serverver and compares the whole reply body to serverVersion, ignoring case, so
	  * extra whitespace or any other text gives false. Caught network and parse failures also
	  * return false.
	  */
	 public boolean isServerVersionValid() {
		     String url=baseUrl+"ourschildren/auth.php";

		    try {
		           HttpClient httpclient = new DefaultHttpClient();
		           HttpPost httppost = new HttpPost(url);

		           List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);

		           nameValuePairs.add(new BasicNameValuePair("serverver", "true"));
		           httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		           HttpResponse response = httpclient.execute(httppost);
		           String responseText = EntityUtils.toString(response.getEntity());

		           return serverVersion.equalsIgnoreCase(responseText);
		    } catch (NumberFormatException e) {
		           e.printStackTrace();


		    } catch (UnsupportedEncodingException e) {
		           e.printStackTrace();

		    } catch (ClientProtocolException e) {
		           e.printStackTrace();

		    } catch (ParseException e) {
		           e.printStackTrace();


		    } catch (IOException e) {


		           e.printStackTrace();

		    }
		    return false;
		    
		    }
	/**
	 * Builds the same JSON as sendResultToWeb but sends only its MD5 hex as hash, together with
	 * the result id. Its return values and failure value match sendResultToWeb.
	 */
	public String[] checkWebResultExists(String resultID,String familyName,int selectedGender,ArrayList<ResultGroup[]> resultList) {
		String[] answer=null;
		try {

			String ftitle="";
			for(int i=0;i<resultList.size();i++){
				if(!isGroupEmpty(resultList.get(i))){
					ftitle+=context.getString(ChildTraitCatalog.groupTitles[i])+":";
				}
			}
			ftitle=ftitle.substring(0,ftitle.length()-1);

			JSONObject jobj = new JSONObject();
			jobj.put("appname", context.getString(R.string.app_name));
			jobj.put("title", ftitle);
			jobj.put("FamilyName", familyName);
			jobj.put("titleassistent", selectedGender==0?context.getString(R.string.result_export_title_assistent_boy):context.getString(R.string.result_export_title_assistent_girl));
			jobj.put("SexChild", selectedGender);

			JSONArray signsgrouplist=new JSONArray();
			for(int i=0;i<resultList.size();i++){
				ResultGroup[] rg=resultList.get(i);
				if(isGroupEmpty(rg))continue;
				JSONObject signsgroup=new JSONObject();
				signsgroup.put("signsgrouptitle", context.getString(ChildTraitCatalog.groupTitles[i]));
				JSONArray signs=new JSONArray();
				for(int j=0;j<rg.length;j++){
					ResultGroup r=rg[j];
					if(r==null || r.members==null)continue;
					JSONObject sign=new JSONObject();
					sign.put("signtitle", context.getString(ChildTraitCatalog.groupTraitTitles[i][j]));

					JSONArray result=new JSONArray();
					result.put(context.getString(R.string.result_export_parents));
					result.put(context.getString(R.string.result_export_dad)+":"+context.getString(r.members.get(0).title)+":"+context.getResources().getResourceEntryName(r.members.get(0).imageRes));
					result.put(context.getString(R.string.result_export_mom)+":"+context.getString(r.members.get(1).title)+":"+context.getResources().getResourceEntryName(r.members.get(1).imageRes));
					result.put(context.getString(R.string.result_export_child));
					for(int cr=2;cr<r.members.size();cr++){
						FamilyMember m=r.members.get(cr);
						result.put(context.getString(m.title)+":"+m.percent+":"+context.getResources().getResourceEntryName(m.imageRes));
					}
					sign.put("result", result);
					signs.put(sign);
				}
				signsgroup.put("signs", signs);
				signsgrouplist.put(signsgroup);
			}
			jobj.put("resultlist", signsgrouplist);

			// Left unencrypted, so the hash is taken over the plain JSON text. Any change to the
			// fields built above changes the hash.
			String payday = jobj.toString();

			String url=baseUrl+"ourschildren/index.php";

			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(url);

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);

			nameValuePairs.add(new BasicNameValuePair("lang",language));
			nameValuePairs.add(new BasicNameValuePair("email", email));
			nameValuePairs.add(new BasicNameValuePair("device", deviceId));
			nameValuePairs.add(new BasicNameValuePair("platform", "0"));
			nameValuePairs.add(new BasicNameValuePair("iswebresultexists", resultID));

			nameValuePairs.add(new BasicNameValuePair("hash", md5Hex(payday)));

			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);
			String responseText = EntityUtils.toString(response.getEntity());
			JSONObject responseObj = new JSONObject(responseText);
			String error=responseObj.getString("error");
			String hash="";
			String link=baseUrl+"ourschildren/webresult.php?key=";

			if (!responseObj.isNull("data")) {
				hash=responseObj.getString("data");
			}
			answer=new String[]{error,link+hash};
		}
		catch (Exception e) {
			e.printStackTrace();
			answer=new String[]{"1","0"};
		}

		return answer;
	}

	/**
	 * Encrypts and packs the promo code and posts it to promo.php. Returns the server error code,
	 * or 1 on any exception.
	 */
	public int redeemPromo(String promo) {
		int error=1;
		try{
			String url=baseUrl+"ourschildren/promo.php";
			String payday = encoder.encrypt(promo);
			payday=PayloadEncoder.pack(payday);
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(url);

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);

			nameValuePairs.add(new BasicNameValuePair("lang",language));
			nameValuePairs.add(new BasicNameValuePair("email", email));
			nameValuePairs.add(new BasicNameValuePair("device", deviceId));
			nameValuePairs.add(new BasicNameValuePair("platform", "0"));
			nameValuePairs.add(new BasicNameValuePair("promo", payday));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);
			String responseText = EntityUtils.toString(response.getEntity());
			JSONObject jobj = new JSONObject(responseText);

			error=Integer.valueOf(jobj.getString("error"));

		}
		catch(Exception ex){
			ex.printStackTrace();
			error=1;
		}
		return error;
	}

	/**
	 * Only opens and closes a connection, with a 3000 ms connect timeout. No form is sent and no
	 * reply is read. Any exception, including a timeout, returns false.
	 */
	public boolean isServerReachable(){
		String url = baseUrl + "ourschildren/auth.php";
		try {
			URL urlServer = new URL(url);
			URLConnection urlConn = urlServer.openConnection();
			urlConn.setConnectTimeout(3000); //<- 3Seconds Timeout
			urlConn.connect();
			((HttpURLConnection) urlConn).disconnect();
		} catch (Exception e) {return false;}
		return true;
	}

	/**
	 * Requests the list of saved results. When data is present it is decrypted into a JSON array
	 * whose entries are collected as strings.
	 */
	public ResultListData fetchResultsList() {

		ResultListData result=new ResultListData(this);
		ArrayList<String> ids=new ArrayList<String>() ;
		try{
			String url=baseUrl+"ourschildren/index.php";

			HttpClient httpclient = new DefaultHttpClient();

			HttpPost httppost = new HttpPost(url);

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);

			nameValuePairs.add(new BasicNameValuePair("lang",language));
			nameValuePairs.add(new BasicNameValuePair("email", email));

			nameValuePairs.add(new BasicNameValuePair("device", deviceId));
			nameValuePairs.add(new BasicNameValuePair("platform", "0"));
			nameValuePairs.add(new BasicNameValuePair("getresultslist", "true"));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);
			String responseText = EntityUtils.toString(response.getEntity());
			JSONObject jobj = new JSONObject(responseText);
			// A non-numeric error throws, and the method returns the result with `position` left
			// unset.
			result.status=Integer.valueOf(jobj.getString("error"));


			if (!jobj.isNull("data")) {
					String decdata = encoder.decrypt(jobj.getString("data"));
					JSONArray list = new JSONArray(decdata);
					for( int i =0;i<list.length();i++) {
						ids.add(list.getString(i));
					}
					// `values` is set only when data is present. Otherwise it keeps its initial
					// value.
					result.values=ids.toArray(new String[ids.size()]);
			}// if(!jobj.isNull("data"))

		}// try

		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

  /**
   * Returns the MD5 digest of the message's UTF-8 bytes as 32 lowercase hex digits. Both checked
   * exceptions are rethrown unchecked.
   */
  public String md5Hex (String message) {
		  		  byte[] b = null;
		  				 try {
							b = MessageDigest.getInstance("MD5").digest(message.getBytes("UTF-8"));
						} catch (NoSuchAlgorithmException e) {
							throw new RuntimeException("Huh, MD5 should be supported?", e);
						} catch (UnsupportedEncodingException e) {
							throw new RuntimeException("Huh, UTF-8 should be supported?", e);
						}
		  		            // создание Hex string из byte array 
		  		            // --------------------------------- 
		  		            
		  		            StringBuilder sb = new StringBuilder(b.length * 2); 
		  		             
		  		            for (byte element : b) { 
		  		                // Masking turns the signed byte into 0..255. For example, byte -1
		  		                // becomes 255 and prints ff, not ffffffff.
		  		                int v = element & 0xff; 
		  		                 
		  		                // Pads single-digit values so each byte takes two digits. For
		  		                // example, 10 prints 0a.
		  		                if (v < 16) { 
		  		                    sb.append('0'); 
		  		                } 
		  		                 
		  		                sb.append(Integer.toHexString(v)); 
		  		            } 
		  		return sb.toString();
		  }

	/**
	 * Returns the count parsed from the data field. A missing error field, a null data field (left
	 * as an empty string) or non-numeric data throws, and the method returns -1.
	 */
	public int getPurchaseCount() {
		int val=-1;
		try{
			String url=baseUrl+"ourschildren/payment.php";
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(url);

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);

			nameValuePairs.add(new BasicNameValuePair("lang",language));
			nameValuePairs.add(new BasicNameValuePair("email", email));
			nameValuePairs.add(new BasicNameValuePair("device", deviceId));
			nameValuePairs.add(new BasicNameValuePair("platform", "0"));
			nameValuePairs.add(new BasicNameValuePair("getpcount", "true"));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);
			String responseText = EntityUtils.toString(response.getEntity());
			JSONObject jobj = new JSONObject(responseText);
			String error=jobj.getString("error");
			String jdata="";
			if (!jobj.isNull("data")) {
				jdata=jobj.getString("data");
			}
			val=Integer.valueOf(jdata);
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		return val;
	}
}
