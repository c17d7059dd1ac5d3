/*
 * Builds or reuses an exported result and hands it to another app, as a background job that sends
 * every UI change through a Handler. For modes other than 6 it writes a PDF through PdfExporter,
 * but only when the requested mode differs from the activity's lastMode. It then opens the file
 * for viewing or offers it through a filtered share chooser. For mode 6 it asks FamilyApiClient
 * whether a current web copy exists, uploads a new one when told to, and then opens or shares the
 * returned link. The progress tasks in this package read the index field while the section loop
 * runs.
 */
package com.valbetor.ourschildren;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class ExportRunnable implements Runnable {
	
	/**
	 * Listener whose nested activity field supplies the sections, exporter, cover title,
	 * assistant, lastMode and dialog used throughout run.
	 */
	final ExportDialogListener activity;
	
    /**
     * Index of the section being written. It is package-visible so UpdateProgressTask can turn it
     * into a percentage, and it equals the section count once the loop ends.
     */
    int index;
    /**
     * 6 selects the web branch, while 0 to 5 choose how the PDF is opened and decorated. The value
     * is stored as lastMode after a completed build.
     */
    private final int mode;
    private final Handler handler;
    /**
     * True opens the result for viewing, false offers it for sending to another app.
     */
    private final boolean preview;
    
    ExportRunnable(final ExportDialogListener activity, final int mode, final Handler handler, final boolean preview) {
        
    	this.activity = activity;
        this.mode = mode;
        this.handler = handler;
        this.preview = preview;
    }
	
	public void run() {
		
		boolean ok = true;
		
		if (mode != 6) {
		
			// Repeating the last built mode skips generation and reuses whatever file is already
			// at the export path.
			if ((this.activity.activity.lastMode != this.mode)) {
		
				// A fresh exporter is created for each build and stored on the activity, with its
				// gender field taken from the child's sex.
				this.activity.activity.exporter = new PdfExporter(this.activity.activity);
				this.activity.activity.exporter.gender = this.activity.activity.sexChild;
				
				// When storage is not writable the job posts a warning and returns at once, so
				// neither the file lookup nor any chooser follows.
				if (!activity.activity.exporter.isStorageWritable()) {
					
					this.handler.post(new ShowSdCardErrorTask(this));
					return;
					
				}
				else {
				
					// The loading panel is shown before the slow build, with its bar reset to 0.
					this.handler.post(new ShowLoadingTask(this));
					
					// Collects the indexes of non-empty sections for the label grid. For example,
					// with three sections where only the second is empty, it holds [0, 2].
					ArrayList<Integer> updatedSections = new ArrayList<Integer>();
					ResultGroup item;
					ResultGroup[] section;
					
					for (int n = 0; n < this.activity.activity.resultGroups.size(); n++) {
				    	if (!FamilyApiClient.isGroupEmpty(this.activity.activity.resultGroups.get(n))) {
				    		updatedSections.add(n);
				    	}
				    }
					
					// Modes 3 and 5 open the document with true, and modes 0, 1, 2 and 4 with
					// false. Any other value matches none of these cases.
					switch (mode) {
	                    case 2:
	                    case 4:
	                    case 0:
	                    case 1:
	                        this.activity.activity.exporter.openDocument(false);
	                        break;
	                    case 5:
	                    case 3:
	                        this.activity.activity.exporter.openDocument(true);
	                        break;
					}
	                
	                // Modes 2 and 4 add a background before the cover, and modes 3 and 5 register
	                // page events instead. Modes 0 and 1 pass false for the cover and true for the
	                // label grid, while the other modes pass the reverse.
	                switch (mode) {
	    	            case 2:
	    	            case 4:
	    	                this.activity.activity.exporter.addBackground();
	    	                this.activity.activity.exporter.addCoverPage(this.activity.activity.coverTitle, true);
	    	                this.activity.activity.exporter.addLabelGrid(updatedSections, false);
	    	                break;
	    	            case 0:
	    	            case 1:
	    	                this.activity.activity.exporter.addCoverPage(this.activity.activity.coverTitle, false);
	    	                this.activity.activity.exporter.addLabelGrid(updatedSections, true);
	    	                break;
	    	            case 5:
	    	            case 3:
	    	            	this.activity.activity.exporter.setPageEvents();
		                    this.activity.activity.exporter.addCoverPage(this.activity.activity.coverTitle, true);
		                    this.activity.activity.exporter.addLabelGrid(updatedSections, false);
		                    break;
	                }
	                
	                // The bar moves to 25 once the cover and grid are written, which leaves 75
	                // points for the sections.
	                this.handler.post(new SetProgressStartTask(this));
	    			
	    			// asText is true for modes 0 and 1, and withImages for modes 1, 2 and 5. For mode 1
	    			// both are true, for mode 4 both are false.
	    			boolean asText = (mode == 0 || mode == 1);
	    			boolean withImages = (mode == 1 || mode == 2 || mode == 5);
	    			
	                // The loop uses the field index rather than a local so that posted
	                // UpdateProgressTask instances can read it. Each one reads the value current
	                // when it runs on the handler's thread.
	                for (index = 0; index < this.activity.activity.resultGroups.size(); index++) {
	                	
	                	section = this.activity.activity.resultGroups.get(index);
	                	
	                	// Empty groups get no page, no title and no progress update, matching the
	                	// indexes left out of updatedSections.
	                	if (!FamilyApiClient.isGroupEmpty(section)) {
	                		
	                		this.activity.activity.exporter.newPage();
	                		// Group titles are looked up in ChildTraitCatalog.groupTitles by the
	                		// same index as the section, so that array needs at least as many
	                		// entries as sections.
	                		this.activity.activity.exporter.addTitle(
	                				this.activity.activity.getString(ChildTraitCatalog.groupTitles[index]), asText);
	                		
	                		for (int n = 0; n < section.length; n++) {
	                			
	                			item = section[n];
	                			
	                			// Null slots and items without entries are skipped, but the title
	                			// lookup below still uses n, so groupTraitTitles[index] must be as
	                			// long as the section array.
	                			if (item != null && item.members != null) {
	                				
	                				this.activity.activity.exporter.addSectionTitle(
	                    					this.activity.activity.getString(ChildTraitCatalog.groupTraitTitles[index][n]), asText);
	                    				
	                				this.activity.activity.exporter.addFamilyTable(item.members, withImages, asText);
	                			}
	                		}
	                		
	                		this.handler.post(new UpdateProgressTask(this));
	                	}
	                }
					
					// The document is closed before lastMode is recorded, so the stored mode
					// changes only after a build finishes without throwing.
					this.activity.activity.exporter.close();
	                
	                this.activity.activity.lastMode = mode;
	                
	                this.handler.post(new HideLoadingTask(this));
	                
				}
	        }
		
			// The file is looked up at a fixed path under external storage, whether it was just
			// written or left from an earlier build.
			String path = Environment.getExternalStorageDirectory() + "/OursChildren/ourschildren.pdf";
			File file = new File(path);
			
	        // A missing file posts a warning and launches nothing.
	        if (!file.exists()) {
	            
	            this.handler.post(new ShowErrorTask(this));
	            
	        }
	        else {
	            if (preview) {
	            	
	                // The view intent carries a file URI and goes through a chooser titled with
	                // action_preview.
	                Uri path2 = Uri.fromFile(file);
	                Intent intent = new Intent(Intent.ACTION_VIEW);
	                intent.setData(path2);
	                this.activity.activity.startActivity(Intent.createChooser(intent, this.activity.activity.getString(R.string.action_preview)));
	            }
	            else {
	            	
	                Uri uri = Uri.fromFile(file);

	                // One ACTION_SEND intent is built for each matching activity, so each can
	                // carry its own package, extras and text.
	                ArrayList targetedShareIntents = new ArrayList();
	                Intent share = new Intent(android.content.Intent.ACTION_SEND);
	                share.setType("application/pdf");
	                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

	                // Only activities that accept the base PDF share intent are offered, and when
	                // none exist no chooser is started.
	                List<ResolveInfo> resInfo = this.activity.activity.getPackageManager().queryIntentActivities(share, 0);
	                if (!resInfo.isEmpty()){
	                    for (ResolveInfo info : resInfo) {
	                        Intent targetedShare = new Intent();
	                        
	                        String packageName = info.activityInfo.packageName;
	                        
	                        // These three package names are left out of the offered list.
	                        if ("com.facebook.katana".equals(packageName) || "com.facebook.orca".equals(packageName)
	                        		|| "com.vkontakte.android".equals(packageName)) {
	                        	continue;
	                        }
	                        
	                        targetedShare.setAction(android.content.Intent.ACTION_SEND);
	                        targetedShare.setType("application/pdf");
	                        targetedShare.putExtra(Intent.EXTRA_STREAM, uri);
	                        targetedShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
	                        //Finally, set the title...
	                        targetedShare.putExtra(android.content.Intent.EXTRA_TITLE, this.activity.activity.getString(R.string.app_name));
	                        //... and subject.
	                        targetedShare.putExtra(android.content.Intent.EXTRA_SUBJECT, this.activity.activity.getString(R.string.app_name));
	                        
	                        // The share text depends on sexChild: 0 selects the boy string and
	                        // any other value the girl string.
	                        if (this.activity.activity.sexChild == 0) {
		                        targetedShare.putExtra(Intent.EXTRA_TEXT, this.activity.activity.getString(R.string.result_export_title_assistent_boy));
	                        }
	                        else {
	                        	targetedShare.putExtra(Intent.EXTRA_TEXT, this.activity.activity.getString(R.string.result_export_title_assistent_girl));
	                        }
	                        
	                        // Setting the package limits each intent to that one app inside the
	                        // chooser.
	                        targetedShare.setPackage(packageName);
	                        targetedShareIntents.add(targetedShare);
	                    }

	                    // The first targeted intent becomes the chooser's main intent and is
	                    // removed from the list. The rest are passed as EXTRA_INITIAL_INTENTS, so
	                    // that app is not listed twice. When every app was left out, no chooser is
	                    // started.
	                    if (!targetedShareIntents.isEmpty()) {
	                        Intent chooserIntent = Intent.createChooser((Intent) targetedShareIntents.remove(0), this.activity.activity.getString(R.string.action_export));

	                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) targetedShareIntents.toArray(new Parcelable[]{ }));

	                        this.activity.activity.startActivity(chooserIntent);
	                    }
	                }
	                
	            }
	            
	        }
	        
		}
		else {
		
			//Отправка для просмотра в интернете
			FamilyApiClient client = new FamilyApiClient(this.activity.activity);
			
			// The web export continues only when the startup checks return true, and otherwise
			// nothing more is posted here.
			ok = client.runStartupChecks(handler, this.activity.activity);
			
			if (ok) {
				
				// response[0] holds a numeric status, and for status 0, response[1] holds the link
				// used below. A non-numeric status makes Integer.valueOf throw
				// NumberFormatException out of run.
				String response[] = client.checkWebResultExists(this.activity.activity.familyId
	    				, this.activity.activity.coverTitle
	    				, this.activity.activity.sexChild
	    				, this.activity.activity.resultGroups);
				
				// Status 1 or 2 triggers an upload whose response replaces the first one. Any
				// other status is used as returned.
				if (Integer.valueOf(response[0]) == 1 || Integer.valueOf(response[0]) == 2) {
					
					//На сервере результат не актуален или не найден результат - новая загрузка
					response = client.sendResultToWeb(this.activity.activity.familyId
		    				, this.activity.activity.coverTitle
		    				, this.activity.activity.sexChild
		    				, this.activity.activity.resultGroups);
					
				}
				
				//Запрос на просмотр в веб браузере
				if (Integer.valueOf(response[0]) == 0) {
					
	    			// Only status 0 reaches here. Preview opens the link directly with a VIEW
	    			// intent, and otherwise the link is sent as text/html through a chooser.
	    			if (preview) {
		    			Intent uri = new Intent("android.intent.action.VIEW", Uri.parse(response[1]));
		    			this.activity.activity.startActivity(uri);
	    			}
	    			else {
	    				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	    				sharingIntent.setType("text/html");
	    			    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, this.activity.activity.getString(R.string.app_name));
	    			    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, response[1]);
	    			    this.activity.activity.startActivity(Intent.createChooser(sharingIntent, this.activity.activity.getString(R.string.action_share_url)));
	    			}
				}
				
				// The loading panel is hidden whether or not a link was launched, as long as the
				// startup checks passed.
				handler.post(new HideLoadingAfterShareTask(this));
				
			}
			
		}
	}
	
}
