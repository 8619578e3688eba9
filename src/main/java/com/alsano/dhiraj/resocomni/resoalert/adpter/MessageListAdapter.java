/*
 * Binds a list of MessageMaster rows into list rows that can each show a text message, an image, a
 * PDF and a video link. Each section is hidden when its value is null, blank or one character
 * long. getView inflates a row only when no view is handed back, and builds a ViewHolder that
 * fills the row for its position and wires every click handler; it then tags the view with that
 * holder. Those handlers open a downloaded file in a viewer activity, start, pause or resume
 * PRDownloader downloads into the directory from Utils.getRootDirPath, or share the text, file or
 * link through a chooser. A file counts as downloaded when the last URL path segment exists as a
 * file in that directory.
 */
package com.alsano.dhiraj.resocomni.resoalert.adpter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v4.content.FileProvider;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.Status;
import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.ImageViewActivity;
import com.alsano.dhiraj.resocomni.PdfWebViewActivity;
import com.alsano.dhiraj.resocomni.db.MessageMaster;
import com.alsano.dhiraj.resocomni.util.Utils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
	private Context context;
	private List<MessageMaster> rowItems;
	/**
	 * Scratch reference to the holder last created or fetched in getView; each row's own holder
	 * lives in its view tag, not here.
	 */
	private ViewHolder holder = null;
	/**
	 * Shared by every row and overwritten by getView, by the ViewHolder constructor and at the
	 * start of each click handler, so handlers re-read rowItems.get(position) instead of trusting
	 * whatever an earlier bind left here.
	 */
	private MessageMaster row_pos;
	/**
	 * Static, so one value serves all adapter instances, and the most recently constructed adapter
	 * decides the download directory for every row.
	 */
	private static String dirPath;
public MessageListAdapter(Context context,List<MessageMaster>rowItems) {
	this.context=context;
	this.rowItems=rowItems;
	// Although written through this, the assignment goes to the static field.
	this.dirPath=Utils.getRootDirPath(context);
}
	@Override
	public int getViewTypeCount() {
		// Must agree with getItemViewType, which returns the position, so the type count grows
		// with the list size, and is at least one for an empty list.
		return Math.max(1, getCount());
	}

	@Override
	public int getCount() {
		return rowItems.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, not the MessageMaster; callers wanting
		// the row data must read it from the list passed in.
		return position;
	}
	@Override
	public View getView(int position, View v, ViewGroup parent) {

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Only the inflate branch below reads this row; a handed-back view keeps what it was bound
		// with.
		row_pos = rowItems.get(position);

		// Because getItemViewType returns the position, a view handed back here was built for this
		// same position, so skipping all binding still leaves matching content on screen.
		if (v == null) {
			// Inflated without a parent, so the layout_* attributes on the XML root are not
			// applied.
			v = mInflater.inflate(R.layout.message_list_item, null);

			TextView msgTxt = v.findViewById(R.id.message_txt_view);

			TextView videoTiltle = v.findViewById(R.id.video_titleTextView);
			ImageView imgImage = v.findViewById(R.id.img_imageView);

			TextView imgTxtTitle = v.findViewById(R.id.img_titleTextView);
			TextView imgTitleTxtStatus = v.findViewById(R.id.img_status_TextView);
			CircularProgressButton actionImageButton =  v.findViewById(R.id.img_actionButton);

			ImageView video = v.findViewById(R.id.video_imageView);

			ImageView pdfImage =  v.findViewById(R.id.pdf_imageView);
			TextView pdfTxtTitle = v.findViewById(R.id.pdf_titleTextView);
			TextView pdfStatusTxt = v.findViewById(R.id.pdf_status_TextView);
			CircularProgressButton actionPdfButton =  v.findViewById(R.id.pdf_actionButton);

			LinearLayout textLayout = (LinearLayout)v.findViewById(R.id.text_parent);
			LinearLayout imgLayout = (LinearLayout)v.findViewById(R.id.image_parent);
			LinearLayout pdfLayout = (LinearLayout)v.findViewById(R.id.pdf_parent);
			LinearLayout videoLayout = (LinearLayout)v.findViewById(R.id.video_parent);

			ImageView shareTextIcon = (ImageView)v.findViewById(R.id.share_text);
			ImageView shareImgIcon = (ImageView)v.findViewById(R.id.share_image);
			ImageView sharePdfIcon = (ImageView)v.findViewById(R.id.share_pdf);
			ImageView shareVidIcon = (ImageView)v.findViewById(R.id.share_link);

			TextView sta1 = v.findViewById(R.id.sta1);
			TextView sta2 = v.findViewById(R.id.sta2);
			TextView sta3 = v.findViewById(R.id.sta3);
			TextView sta4 = v.findViewById(R.id.sta4);
			// The constructor does most of the binding: it sets the image and PDF sections from
			// the local file state and attaches every click listener for this position.
			holder = new ViewHolder(sta1,sta2,sta3,sta4,textLayout,actionImageButton,actionPdfButton,msgTxt, imgImage, imgTxtTitle, imgTitleTxtStatus, pdfImage, pdfTxtTitle, pdfStatusTxt, imgLayout, pdfLayout,video,videoTiltle,videoLayout, shareTextIcon,shareImgIcon,sharePdfIcon,shareVidIcon,position);
			holder.message.setText((row_pos.getMessage()));
			// The video title view holds the raw URL; the video click handler reads the link back
			// from this text.
			holder.videoTitle.setText((row_pos.getVideoUrl()));
			// All four date labels show the same message date, one inside each section, so
			// whichever sections stay visible each carry the date.
			holder.msgDate.setText((row_pos.getMessageDate()));
			holder.imgDate.setText((row_pos.getMessageDate()));
			holder.pdfDate.setText((row_pos.getMessageDate()));
			holder.vdoDate.setText((row_pos.getMessageDate()));
			v.setTag(holder);

			// Same rule for all four sections: hidden for null, for text that trims to empty, or
			// for length at most 1. For example "a" hides, while "ab" and " x" show.
			if (row_pos.getMessage()==null || row_pos.getMessage().trim().equals("") || row_pos.getMessage().length()<=1 ){
				textLayout.setVisibility(View.GONE);
			}else {
				textLayout.setVisibility(View.VISIBLE);
			}

			if (row_pos.getImgUrl()==null || row_pos.getImgUrl().trim().equals("") || row_pos.getImgUrl().length()<=1 ){
				imgLayout.setVisibility(View.GONE);
			}else {
				imgLayout.setVisibility(View.VISIBLE);
			}

			if (row_pos.getPdfUrl()==null || row_pos.getPdfUrl().trim().equals("") || row_pos.getPdfUrl().length()<=1 ){
				pdfLayout.setVisibility(View.GONE);
			}else {
				pdfLayout.setVisibility(View.VISIBLE);
			}

			if (row_pos.getVideoUrl()==null || row_pos.getVideoUrl().trim().equals("") || row_pos.getVideoUrl().length()<=1 ){
				videoLayout.setVisibility(View.GONE);
			}else {
				videoLayout.setVisibility(View.VISIBLE);
			}

		} else {
			holder = (ViewHolder) v.getTag();
		}
		return v;
	}
	@Override
	public long getItemId(int position) {
		// Stable ids are just positions, so an id does not follow a message if the list is
		// reordered.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Gives each position its own view type, which keeps recycled views tied to the row they
		// were bound for; getViewTypeCount must grow to match.
		return position;
	}


/**VIEWHOLDER CLASS *****************************************************************************************/
	private class ViewHolder {

		/**
		 * Download ids are zero until a download starts from this row, and the cancel and error
		 * callbacks set them back to zero so the next click begins a fresh download.
		 */
		int downloadIdOne, downloadIdTwo, position;
		TextView message, messageHeader, videoTitle ,imageHeader, imageTitle, imageStatus, pdfHeader, pdfTitle, pdfStatus,msgDate,imgDate,pdfDate,vdoDate,pdfProgress;
		LinearLayout imgParent, pdfParent,videoParent,textParent;
		CircularProgressButton imageProgressBar,pdfProgressBar;
		ImageView image, pdf, video, shareText,shareImage,sharePdf,shareLink;

		public ViewHolder(TextView sta1,TextView sta2,TextView sta3,TextView sta4,LinearLayout textParent, CircularProgressButton actionImageButton, CircularProgressButton actionPdfButton, TextView message, ImageView image, TextView imageTitle, TextView imageStatus, ImageView pdf, TextView pdfTitle, TextView pdfStatus, LinearLayout imgParent, LinearLayout pdfParent, ImageView video, TextView vTitle, LinearLayout videoParent, ImageView shareText,ImageView shareImage,ImageView sharePdf,ImageView shareLink,int position) {

			// The generic sta1 to sta4 arguments become the per-section date labels, in text,
			// image, PDF, video order.
			this.msgDate = sta1;
			this.imgDate = sta2;
			this.pdfDate = sta3;
			this.vdoDate = sta4;

			this.textParent = textParent;
			this.imageProgressBar = actionImageButton;
			this.pdfProgressBar = actionPdfButton;


			this.message = message;

			this.image = image;
			this.imageTitle = imageTitle;
			this.imageStatus = imageStatus;

			this.pdf = pdf;
			this.pdfTitle = pdfTitle;
			this.pdfStatus = pdfStatus;

			this.imgParent = imgParent;
			this.pdfParent = pdfParent;

			this.video = video;
			this.videoTitle = vTitle;
			this.videoParent = videoParent;

			this.shareText = shareText;
			this.shareImage = shareImage;
			this.sharePdf = sharePdf;
			this.shareLink = shareLink;

			// Fixed for the life of this holder; every listener below captures it to look up its
			// row.
			this.position = position;
			// The image and PDF URLs are split here whether or not their sections are shown, a
			// missing (null) one as the text "null".
			row_pos = rowItems.get(position);
			String[] imgName = String.valueOf(row_pos.getImgUrl()).split("/");
			File fimg = new File(dirPath, imgName[imgName.length-1]);
			// A file already on disk gets the finished look: completed background, share icon
			// shown, local copy loaded, and the button disabled so it cannot download again.
			if (fimg.exists()){
				this.imageProgressBar.setBackground(context.getResources().getDrawable(R.drawable.download_complete));
				this.shareImage.setVisibility(View.VISIBLE);
				Picasso.get().load(fimg).into(this.image);
				this.imageTitle.setText(row_pos.getCm_msg_img_fname());
				this.imageStatus.setText(Utils.getProgressDisplayLine(fimg.length(),fimg.length()));
				this.imageProgressBar.setEnabled(false);
			}else {
				// Without a local copy Picasso loads the remote URL directly; File.length() is 0
				// for a missing file, so the status line is built from 0 and 0.
				Picasso.get().load(row_pos.getImgUrl()).into(this.image);
				String[] name = String.valueOf(row_pos.getImgUrl()).split("/");
				this.imageTitle.setText(row_pos.getCm_msg_img_fname());
				this.imageStatus.setText(Utils.getProgressDisplayLine(fimg.length(),fimg.length()));
				this.imageProgressBar.setBackground(context.getResources().getDrawable(R.drawable.default_shape));
			}

			//pdf
			String[] pdfName = String.valueOf(row_pos.getPdfUrl()).split("/");
			// PDF state is decided the same way from the last segment of the PDF URL, but no
			// thumbnail is loaded.
			File fpdf = new File(dirPath, pdfName[pdfName.length-1]);
			if (fpdf.exists()){
				this.pdfProgressBar.setBackground(context.getResources().getDrawable(R.drawable.download_complete));
				this.sharePdf.setVisibility(View.VISIBLE);
				this.pdfTitle.setText(row_pos.getCm_msg_pdf_fname());
				this.pdfStatus.setText(Utils.getProgressDisplayLine(fpdf.length(),fpdf.length()));
				this.pdfProgressBar.setEnabled(false);
			}else {
				String[] name = String.valueOf(row_pos.getPdfUrl()).split("/");
				this.pdfTitle.setText(""+row_pos.getCm_msg_pdf_fname());
				this.pdfStatus.setText(Utils.getProgressDisplayLine(fpdf.length(),fpdf.length()));
				this.pdfProgressBar.setBackground(context.getResources().getDrawable(R.drawable.default_shape));
			}


			// A readable local image opens the viewer with only the file name as the "path" extra;
			// otherwise the click is forwarded to the action button, which starts, pauses or
			// resumes the download.
			this.imgParent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					row_pos = rowItems.get(position);
					String[] imgName = row_pos.getImgUrl().split("/");
					File fimg = new File(dirPath, imgName[imgName.length-1]);
					if (fimg.exists() && fimg.canRead()){
						Intent i = new Intent(context, ImageViewActivity.class);
						i.putExtra("path",imgName[imgName.length-1]);
						context.startActivity(i);
					}else {
						actionImageButton.performClick();
					}
				}
			});

			this.videoParent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Launches the URL text that getView placed in the video title view.
					launchYoutube(context, videoTitle.getText().toString());
				}
			});
			// Mirrors the image section: a readable local PDF opens the PDF viewer by file name,
			// otherwise the PDF action button is clicked.
			this.pdfParent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					row_pos = rowItems.get(position);
					String[] pdfName = row_pos.getPdfUrl().split("/");
					File fpdf = new File(dirPath, pdfName[pdfName.length-1]);
					if (fpdf.exists() && fpdf.canRead()){
						Intent i = new Intent(context,PdfWebViewActivity.class);
						i.putExtra("path", pdfName[pdfName.length - 1]);
						context.startActivity(i);

					}else {
						actionPdfButton.performClick();
					}

				}
			});


            // Pauses or resumes a running download, otherwise starts a new one
            this.imageProgressBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	row_pos = rowItems.get(position);
                    // A running download is paused and a paused one resumed; only when neither
                    // applies does a new download start.
                    if (Status.RUNNING == PRDownloader.getStatus(downloadIdOne)) {

                        PRDownloader.pause(downloadIdOne);
                        return;
                    }

                    if (Status.PAUSED == PRDownloader.getStatus(downloadIdOne)) {
                        PRDownloader.resume(downloadIdOne);
                        return;
                    }
                    // Reuses imgName from the constructor, so the saved file has exactly the name
                    // the existence checks look for; the returned id is kept for the status checks
                    // above.
                    downloadIdOne = PRDownloader.download(row_pos.getImgUrl(), dirPath, imgName[imgName.length-1])
                        .build()
                        .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                            @Override
                            public void onStartOrResume() {
                            	imageProgressBar.setText(R.string.pause);
                            }
                        })
                        .setOnPauseListener(new OnPauseListener() {
                            @Override
                            public void onPause() {
                            	imageProgressBar.setText(R.string.resume);
                            }
                        })
                        .setOnCancelListener(new OnCancelListener() {
                            @Override
                            public void onCancel() {
                            	imageProgressBar.setText(R.string.start);
                            	imageStatus.setText("");
                                downloadIdOne = 0;
                            }
                        })
                        .setOnProgressListener(new OnProgressListener() {
                            @Override
                            public void onProgress(Progress progress) {

                                // Multiplying before dividing keeps integer precision: 250 of 1000
                                // bytes gives 250*100/1000 = 25, shown as "25%".
                                long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                                imageProgressBar.setText(progressPercent + "%");
                                imageStatus.setText(Utils.getProgressDisplayLine(progress.currentBytes, progress.totalBytes));
                                // Called on every progress update, so the button's loading
                                // animation is started again each time.
                                imageProgressBar.startAnimation();
                            }
                        }).start(new OnDownloadListener() {
                    		@Override
                    		public void onDownloadComplete() {
                                    // On success the row switches to the finished look, loads the
                                    // saved file, and opens the image viewer straight away.
                                    imageProgressBar.doneLoadingAnimation(Color.parseColor("#333639"), BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_done_white_48dp));
									shareImage.setVisibility(View.VISIBLE);
                                    imageProgressBar.setText(R.string.completed);
                                    File fimg = new File(dirPath, imgName[imgName.length-1]);
                                    Picasso.get().load(fimg).into(image);
                                    imageTitle.setText(rowItems.get(position).getCm_msg_img_fname());
                                    Intent i = new Intent(context, ImageViewActivity.class);
                                    i.putExtra("path",imgName[imgName.length-1]);
									context.startActivity(i);
                    		}
                    	@Override
                    	public void onError(com.downloader.Error error) {
							// On failure a short toast is shown, the status is reset to the 0-of-0
							// line, and the id is cleared so the next click starts over instead of
							// resuming.
							imageProgressBar.setText(R.string.start);
                    		Toast.makeText(context, context.getString((R.string.some_error_occurred)), Toast.LENGTH_SHORT).show();
                    		imageStatus.setText("");
                    		imageProgressBar.setText("");
                    		imageStatus.setText(Utils.getProgressDisplayLine(0, 0));
                    		downloadIdOne = 0;
                    		}
                    	});

                }
            });
            

            this.pdfProgressBar.setOnClickListener(new View.OnClickListener() {
        		@Override
        		public void onClick(View v) {
					row_pos = rowItems.get(position);
        			// Same pause, resume or start logic as the image button, tracked separately
        			// through downloadIdTwo.
        			if (Status.RUNNING == PRDownloader.getStatus(downloadIdTwo)) {
        				PRDownloader.pause(downloadIdTwo);
        				return;
        			}
        			if (Status.PAUSED == PRDownloader.getStatus(downloadIdTwo)) {
        				PRDownloader.resume(downloadIdTwo);
        				return;
        			}
        			// Saved under pdfName from the constructor, matching the name used by the
        			// existence checks and the viewer intent.
        			downloadIdTwo = PRDownloader.download(row_pos.getPdfUrl(), dirPath, pdfName[pdfName.length-1])
        					.build()
        					.setOnStartOrResumeListener(new OnStartOrResumeListener() {
        						@Override
        						public void onStartOrResume() {
        							pdfProgressBar.setText(R.string.pause);

        						}
        					})
        					.setOnPauseListener(new OnPauseListener() {
        						@Override
        						public void onPause() {
        							pdfProgressBar.setText(R.string.resume);
        						}
        					})
        					.setOnCancelListener(new OnCancelListener() {
        						@Override
        						public void onCancel() {
        							pdfProgressBar.setText(R.string.start);
									pdfStatus.setText("");
        							downloadIdTwo = 0;
        						}
        					})
        					.setOnProgressListener(new OnProgressListener() {
        						@Override
        						public void onProgress(Progress progress) {

        							// Same percent arithmetic as the image download, for example
        							// 512 of 2048 bytes gives 25.
        							long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
        							pdfProgressBar.setText(progressPercent+ "%");
									pdfStatus.setText(Utils.getProgressDisplayLine(progress.currentBytes, progress.totalBytes));
        							pdfProgressBar.startAnimation();
        						}
        					}).start(new OnDownloadListener() {
        				@Override
        				public void onDownloadComplete() {
							// On completion the PDF section takes the finished look and the PDF
							// viewer opens at once with the file name as its "path" extra.
							if (pdfProgressBar != null){
								pdfProgressBar.doneLoadingAnimation(Color.parseColor("#333639"), BitmapFactory.decodeResource(context.getResources(),
												R.drawable.ic_done_white_48dp));
								sharePdf.setVisibility(View.VISIBLE);
								pdfProgressBar.setText(R.string.completed);
								File fpdf = new File(dirPath, pdfName[pdfName.length-1]);
								pdfTitle.setText(rowItems.get(position).getCm_msg_pdf_fname());
								Intent i = new Intent(context,PdfWebViewActivity.class);
								i.putExtra("path", pdfName[pdfName.length - 1]);
								context.startActivity(i);
							}
        				}

        				@Override
        				public void onError(com.downloader.Error error) {
							// Mirrors the image error path: toast, status reset to the 0-of-0
							// line, and downloadIdTwo cleared.
							pdfProgressBar.setText(R.string.start);
        					Toast.makeText(context, context.getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
        					pdfStatus.setText("");
        					pdfProgressBar.setText("");
        					pdfStatus.setText(Utils.getProgressDisplayLine(0, 0));
        					downloadIdTwo = 0;
        				}
        			});

				}
			});

			this.shareText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					row_pos = rowItems.get(position);
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					// FLAG_ACTIVITY_NEW_DOCUMENT lets the chooser open as its own document task
					// rather than inside this app's task.
					shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
					shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
					// Shares the message text with a fixed subject line.
					shareIntent.putExtra(Intent.EXTRA_TEXT, row_pos.getMessage());

					context.startActivity(Intent.createChooser(shareIntent, "Share via"));
				}
			});

			this.shareImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					row_pos = rowItems.get(position);
					String[] imgName = row_pos.getImgUrl().split("/");
					File imagePath = new File( dirPath, imgName[imgName.length-1]);
					// A FileProvider content URI is needed to hand a file from the app's directory
					// to another app; the authority is the package name plus a fixed suffix. The
					// share icon is only made visible once the file exists.
					Uri imageUri=	FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".my.package.name.provider", imagePath);
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_SEND);
					// The MIME type is always image/png, whatever the file's actual format.
					intent.setType("image/png");
					intent.putExtra(Intent.EXTRA_STREAM, imageUri);
					context.startActivity(Intent.createChooser(intent, "Share via"));
				}
			});

			this.sharePdf.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					row_pos = rowItems.get(position);
					String[] pdfName = row_pos.getPdfUrl().split("/");
					Uri pdfUri;
					File pdfFile = new File(dirPath, pdfName[pdfName.length-1]);
					// Same FileProvider authority as the image share, so both files go through one
					// provider.
					pdfUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName()
							+ ".my.package.name.provider", pdfFile);
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_SEND);
					intent.setType("application/pdf");
					intent.putExtra(Intent.EXTRA_STREAM, pdfUri);
					context.startActivity(Intent.createChooser(intent, "Share via"));

				}
			});

			this.shareLink.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					row_pos = rowItems.get(position);
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
					shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
					// Shares the video URL as plain text, not the file or thumbnail.
					shareIntent.putExtra(Intent.EXTRA_TEXT, row_pos.getVideoUrl());

					context.startActivity(Intent.createChooser(shareIntent, "Share link!"));
				}
			});

		}
	}

	/**
	 * Opens the link with ACTION_VIEW, so any installed app that handles the URI can take it. If
	 * none does, startActivity throws ActivityNotFoundException.
	 */
	public static void launchYoutube(Context context, String link) {
		Intent youTubeIntent = new Intent(Intent.ACTION_VIEW);
		youTubeIntent.setData(Uri.parse(link));
		context.startActivity(youTubeIntent);
	}
}
