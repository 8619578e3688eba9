/*
 * Shows a list of messages whose rows can carry text, an image, a PDF and a video link, and lets
 * the user download, open and share those attachments. getView inflates a row only when no
 * recycled view is passed in. The ViewHolder constructor then checks whether each attachment is
 * already in the download directory, fills that part of the row and wires every click handler,
 * while getView fills the text, the dates and which sections are visible. Downloads go through
 * PRDownloader into dirPath under the last URL segment, and the open and share handlers look for
 * the file under that same name. The row_pos field is shared by all rows and overwritten by every
 * call and handler, so each handler reads rowItems again before using it.
 */
package com.alsano.dhiraj.resocomni.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.Status;
import com.alsano.dhiraj.resocomni.ImageViewActivity;
import com.alsano.dhiraj.resocomni.PdfWebViewActivity;
import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.db.MessageMaster;
import com.alsano.dhiraj.resocomni.util.Utils;

import java.io.File;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    Context context;
    List<MessageMaster> rowItems;
    /**
     * row_pos is simply the item looked up most recently by any row or handler, not the item of
     * one row. Likewise, holder is the holder of the view most recently returned by getView.
     */
    MessageMaster row_pos;ViewHolder holder =null;
    /**
     * Static, so each new adapter's constructor replaces it for every instance. Every existence
     * check, download target and share lookup uses this directory.
     */
    private static String dirPath;

    public MessageListAdapter(Context context, List<MessageMaster> rowItems) {
        this.context = context;
        this.rowItems = rowItems;
        // Resolves the download directory before any row is built, because the ViewHolder
        // constructor checks it for files already downloaded.
        dirPath = Utils.getRootDirPath(context);

    }

    /**
     * Hands any URI string to whichever installed app handles ACTION_VIEW for it. The video row
     * passes the text of its title view, which getView fills with the video URL.
     */
    public static void launchYoutube(Context ctx, String path) {

        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        intent.setData(Uri.parse(path));
        ctx.startActivity(intent);
    }


    @Override
    public android.view.View getView(final int position, android.view.View convertView, android.view.ViewGroup parent) {

        android.view.LayoutInflater mInflater = (android.view.LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        // Read before the branch because the fill code below uses it. The ViewHolder constructor
        // reassigns it to the same item.
        row_pos = rowItems.get(position);
        // Only a freshly inflated view is filled. Since getItemViewType gives every position its
        // own type, a recycled view handed back was built for this same position, so its content
        // and listeners already fit.
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.message_list_item, null);
            // sta1 to sta3 are each looked up twice, once as a header and once as a date view.
            // Each pair therefore refers to one view, and that view shows the date text set below.
            TextView messageHeader = convertView.findViewById(R.id.sta1);
            TextView imageHeader = convertView.findViewById(R.id.sta2);
            TextView pdfHeader = convertView.findViewById(R.id.sta3);
            TextView message = convertView.findViewById(R.id.message_txt_view);
            TextView videoTitle = convertView.findViewById(R.id.video_titleTextView);
            ImageView image = convertView.findViewById(R.id.img_imageView);
            TextView imageTitle = convertView.findViewById(R.id.img_titleTextView);
            TextView imageStatus = convertView.findViewById(R.id.img_status_TextView);
            CircularProgressButton imageProgressBar = convertView.findViewById(R.id.img_actionButton);
            ImageView video = convertView.findViewById(R.id.video_imageView);
            ImageView pdf = convertView.findViewById(R.id.pdf_imageView);
            TextView pdfTitle = convertView.findViewById(R.id.pdf_titleTextView);
            TextView pdfStatus = convertView.findViewById(R.id.pdf_status_TextView);
            CircularProgressButton pdfProgressBar = convertView.findViewById(R.id.pdf_actionButton);
            LinearLayout imageParent = convertView.findViewById(R.id.image_parent);
            LinearLayout pdfParent = convertView.findViewById(R.id.pdf_parent);
            LinearLayout videoParent = convertView.findViewById(R.id.video_parent);
            LinearLayout textParent = convertView.findViewById(R.id.text_parent);
            ImageView shareText = convertView.findViewById(R.id.share_text);
            ImageView shareImage = convertView.findViewById(R.id.share_image);
            ImageView sharePdf = convertView.findViewById(R.id.share_pdf);
            ImageView shareLink = convertView.findViewById(R.id.share_link);
            TextView msgDate = convertView.findViewById(R.id.sta1);
            TextView imgDate = convertView.findViewById(R.id.sta2);
            TextView pdfDate=convertView.findViewById(R.id.sta3);
            TextView vdoDate=convertView.findViewById(R.id.sta4);
            // The constructor does more than store views: it reads the row at this position,
            // checks for downloaded files and installs every click listener. It must therefore run
            // before the views are filled, tagged and returned.
            holder = new ViewHolder(msgDate,imgDate,pdfDate,vdoDate,textParent,imageProgressBar, pdfProgressBar, messageHeader, imageHeader, pdfHeader, message, image, imageTitle, imageStatus, pdf, pdfTitle, pdfStatus, imageParent, pdfParent, video, videoTitle, videoParent, shareText, shareImage, sharePdf, shareLink, position);
            holder.message.setText(row_pos.getMessage());
            // The video URL goes into the title view because the video click handler reads it back
            // from there when tapped.
            holder.videoTitle.setText(row_pos.getVideoUrl());
            holder.msgDate.setText(row_pos.getMessageDate());
            holder.imgDate.setText(row_pos.getMessageDate());
            holder.pdfDate.setText(row_pos.getMessageDate());
            holder.vdoDate.setText(row_pos.getMessageDate());

            convertView.setTag(holder);

            // A section is shown only when its value is non-null, not blank after trimming and
            // longer than one character. For example, a message of "a" or of three spaces hides
            // the text section, while "ok" shows it. The same rule applies to the image, PDF and
            // video URLs below.
            if(row_pos.getMessage()!=null && !row_pos.getMessage().trim().equals("") && row_pos.getMessage().length()>1) {
                textParent.setVisibility(View.VISIBLE);
            } else {
                textParent.setVisibility(View.GONE);
            }
            if(row_pos.getImgUrl()!=null && !row_pos.getImgUrl().trim().equals("") && row_pos.getImgUrl().length()>1) {
                imageParent.setVisibility(View.VISIBLE);
            } else {
                imageParent.setVisibility(View.GONE);
            }
            if(row_pos.getPdfUrl()!=null && !row_pos.getPdfUrl().trim().equals("") && row_pos.getPdfUrl().length()>1) {
                pdfParent.setVisibility(View.VISIBLE);
            } else {
                pdfParent.setVisibility(View.GONE);
            }
            if(row_pos.getVideoUrl()!=null && !row_pos.getVideoUrl().trim().equals("") && row_pos.getVideoUrl().length()>1) {
                videoParent.setVisibility(View.VISIBLE);
            } else {
                videoParent.setVisibility(View.GONE);
            }
        } else {
            // Reuses the holder stored when this view was first built; no data is rebound for a
            // recycled view.
            holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return rowItems.size();
    }

    @Override
    public Object getItem(int position) {
        return rowItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the first index whose item equals the one at this position, so two equal items
        // share the lower index as their id.
        return rowItems.indexOf(getItem(position));
    }

    @Override
    public int getViewTypeCount() {
        // Pairs with getItemViewType to give each row its own type, so views are never recycled
        // across positions. An empty list still reports one type, because a ListView needs at
        // least one.
        return Math.max(1, getCount());
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type; see getViewTypeCount.
        return position;
    }

    /**
     * Holds the views and the two download ids of one row. Its constructor binds that row's
     * attachment state and every handler for the given position.
     */
    private class ViewHolder {
        TextView msgDate, imgDate,pdfDate,vdoDate;
        LinearLayout textParent;
        /**
         * PRDownloader ids of the image and PDF downloads. They stay 0 until a download starts and
         * are reset to 0 on cancel or error, so the next click starts a new download.
         */
        int downloadIdOne, downloadIdTwo;
        CircularProgressButton imageProgressBar, pdfProgressBar;
        TextView pdfProgress;
        TextView messageHeader, imageHeader, pdfHeader, message;
        ImageView image;
        TextView imageTitle, imageStatus;
        ImageView pdf;
        TextView pdfTitle, pdfStatus;
        LinearLayout imgParent, pdfParent;
        ImageView video;
        TextView videoTitle;
        LinearLayout videoParent;

        ImageView shareText, shareImage, sharePdf, shareLink;
        int position1;
        public ViewHolder(TextView msgDate, TextView imgDate, TextView pdfDate, TextView vdoDate,LinearLayout textParent, CircularProgressButton imageProgressBar, CircularProgressButton pdfProgressBar, TextView messageHeader, TextView imageHeader,
                          TextView pdfHeader, TextView message, ImageView image, TextView imageTitle, TextView imageStatus, ImageView pdf,
                          TextView pdfTitle, TextView pdfStatus, LinearLayout imgParent, LinearLayout pdfParent, ImageView video, TextView videoTitle, LinearLayout videoParent,
                          ImageView shareText, ImageView shareImage, ImageView sharePdf, ImageView shareLink, int position) {

            this.msgDate = msgDate;
            this.imgDate = imgDate;
            this.pdfDate = pdfDate;
            this.vdoDate = vdoDate;
            this.textParent = textParent;
            this.imageProgressBar = imageProgressBar;
            this.pdfProgressBar = pdfProgressBar;
            this.messageHeader = messageHeader;
            this.imageHeader = imageHeader;
            this.pdfHeader = pdfHeader;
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
            this.videoTitle = videoTitle;
            this.videoParent = videoParent;
            this.shareText = shareText;
            this.shareImage = shareImage;
            this.sharePdf = sharePdf;
            this.shareLink = shareLink;
            this.position1 = position;
            // Rereads the row because the shared row_pos may have been changed by another row,
            // even though getView set the same item just before.
            row_pos = rowItems.get(position);
            // Downloaded files are stored under the last segment of their URL
            String[] links = String.valueOf(row_pos.getImgUrl()).split("/");
            // String.valueOf turns a null URL into the text "null", so the split still yields a
            // name. For example, ".../files/photo.jpg" gives photo.jpg inside dirPath.
            final File file = new File(dirPath, links[links.length - 1]);
            // For a file that is already downloaded, the row shows the done state, the share
            // button, the local image and its full size as both parts of the status. The button is
            // disabled so a second download cannot start from it.
            if(file.exists()) {
                imageProgressBar.setBackground(context.getResources().getDrawable(R.drawable.download_complete));
                shareImage.setVisibility(View.VISIBLE);
                Utils.imageShow(context, image, file);
                imageTitle.setText(row_pos.getCm_msg_img_fname());
                imageStatus.setText(Utils.getProgressDisplayLine(file.length(), file.length()));
                imageProgressBar.setEnabled(false);
            } else {
                // When the file is not downloaded, the image is shown from its URL. File.length()
                // of a missing file is 0, so the status line is built from 0 of 0.
                Utils.imageShow(context, image, row_pos.getImgUrl());
                String.valueOf(row_pos.getImgUrl()).split("/");
                imageTitle.setText(row_pos.getCm_msg_img_fname());
                imageStatus.setText(Utils.getProgressDisplayLine(file.length(), file.length()));
                imageProgressBar.setBackground(context.getResources().getDrawable(R.drawable.default_shape));
            }
            // Applies the same naming rule and checks to the PDF, which gets no preview image.
            String[] link = String.valueOf(row_pos.getPdfUrl()).split("/");
            final File pFile = new File(dirPath, link[link.length - 1]);
            if(pFile.exists()) {
                pdfProgressBar.setBackground(context.getResources().getDrawable(R.drawable.download_complete));
                sharePdf.setVisibility(View.VISIBLE);
                pdfTitle.setText(row_pos.getCm_msg_pdf_fname());
                pdfStatus.setText(Utils.getProgressDisplayLine(pFile.length(), pFile.length()));
                pdfProgressBar.setEnabled(false);
            } else {
                String.valueOf(row_pos.getPdfUrl()).split("/");
                pdfTitle.setText(row_pos.getCm_msg_pdf_fname()+ "");
                pdfStatus.setText(Utils.getProgressDisplayLine(pFile.length(), pFile.length()));
                pdfProgressBar.setBackground(context.getResources().getDrawable(R.drawable.default_shape));
            }

            // Opens the image viewer for a readable local copy, passing only the file name as
            // "path". Otherwise it clicks the image download button to fetch the file.
            imgParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    row_pos = rowItems.get(position);
                    String[] links = row_pos.getImgUrl().split("/");
                    File file = new File(dirPath, links[links.length - 1]);
                    if(file.exists() && file.canRead()) {
                        Intent intent = new Intent(context, ImageViewActivity.class);
                        intent.putExtra("path", links[links.length - 1]);
                        context.startActivity(intent);
                    } else {
                        // performClick runs the download button's listener, so while a download is
                        // running this pauses it, and while one is paused this resumes it.
                        imageProgressBar.performClick();
                    }
                }
            });

            videoParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the URL from the title view at click time, where getView stored it.
                    launchYoutube(context, videoTitle.getText().toString());
                }
            });

            // Opens the PDF viewer for a readable local copy by file name, and otherwise clicks
            // the PDF download button.
            pdfParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    row_pos = rowItems.get(position);
                    String[] links = row_pos.getPdfUrl().split("/");
                    File pdf = new File(dirPath, links[links.length - 1]);
                    if(pdf.exists()&& pdf.canRead()) {
                        Intent intent = new Intent(context, PdfWebViewActivity.class);
                        intent.putExtra("path", links[links.length - 1]);
                        context.startActivity(intent);
                    } else {
                        pdfProgressBar.performClick();
                    }

                }
            });

            // One button starts, pauses and resumes. A running download is paused, a paused one is
            // resumed, and any other status starts a new download whose id is kept in
            // downloadIdOne.
            imageProgressBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    row_pos = rowItems.get(position);
                    if (Status.RUNNING == PRDownloader.getStatus(downloadIdOne)) {
                        PRDownloader.pause(downloadIdOne);
                        return;
                    }
                    if (Status.PAUSED == PRDownloader.getStatus(downloadIdOne)) {
                        PRDownloader.resume(downloadIdOne);
                        return;
                    }
                    // Saves into dirPath under the name computed in the constructor. That is the
                    // same last URL segment the open and share handlers derive, so they find the
                    // file once the download completes.
                    downloadIdOne = PRDownloader.download(row_pos.getImgUrl(), dirPath, links[links.length - 1])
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
                                    // Integer percentage of bytes received. For example, 512000 of
                                    // 2048000 bytes gives 51200000 / 2048000 = 25, shown as "25%".
                                    long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                                    imageProgressBar.setText(progressPercent + "%");
                                    imageStatus.setText(Utils.getProgressDisplayLine(progress.currentBytes, progress.totalBytes));
                                    imageProgressBar.startAnimation();
                                }
                            })
                            .start(new OnDownloadListener() {
                                @Override
                                public void onDownloadComplete() {

                                    // On completion, the button animates to done and sharing is
                                    // enabled. The downloaded file then replaces the preview, and
                                    // the image viewer opens straight away.
                                    imageProgressBar.doneLoadingAnimation(Color.parseColor("#333639"), BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_done_white_48dp));
                                    shareImage.setVisibility(View.VISIBLE);

                                    imageProgressBar.setText(R.string.completed);
                                    File file = new File(dirPath, links[links.length - 1]);
                                    Utils.imageShow(context, image, file);
                                    imageTitle.setText(rowItems.get(position).getCm_msg_img_fname());
                                    Intent intent = new Intent(context, ImageViewActivity.class);
                                    intent.putExtra("path", links[links.length - 1]);
                                    context.startActivity(intent);
                                }

                                @Override
                                public void onError(com.downloader.Error error) {
                                    // The empty text set a few lines below overwrites this start
                                    // text, so the button ends up blank after an error.
                                    imageProgressBar.setText(R.string.start);
                                    Toast.makeText(context, context.getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
                                    imageStatus.setText("");

                                    imageProgressBar.setText("");
                                    imageStatus.setText(Utils.getProgressDisplayLine(0, 0));
                                    // Clearing the id makes the next click start a fresh download
                                    // rather than trying to pause or resume this failed one.
                                    downloadIdOne = 0;
                                }
                            });
                }
            });
            // Mirrors the image button for the PDF, using downloadIdTwo and the PDF file name.
            pdfProgressBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    row_pos = rowItems.get(position);
                    if (Status.RUNNING == PRDownloader.getStatus(downloadIdTwo)) {
                        PRDownloader.pause(downloadIdTwo);
                        return;
                    }
                    if (Status.PAUSED == PRDownloader.getStatus(downloadIdTwo)) {
                        PRDownloader.resume(downloadIdTwo);
                        return;
                    }
                    downloadIdTwo = PRDownloader.download(row_pos.getPdfUrl(), dirPath, link[link.length - 1])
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
                                    // Same percentage as for the image. For example, 300 of 1200
                                    // bytes gives 25%.
                                    long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                                    pdfProgressBar.setText(progressPercent + "%");
                                    pdfStatus.setText(Utils.getProgressDisplayLine(progress.currentBytes, progress.totalBytes));
                                    pdfProgressBar.startAnimation();
                                }
                            })
                            .start(new OnDownloadListener() {
                                @Override
                                public void onDownloadComplete() {
                                    // On completion, the row is updated and the PDF viewer opens
                                    // with the file name; unlike the image, no preview is shown.
                                    pdfProgressBar.doneLoadingAnimation( Color.parseColor("#333639"), BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_done_white_48dp));
                                    sharePdf.setVisibility(View.VISIBLE);
                                    pdfProgressBar.setText(R.string.completed);
                                    File pdfFile = new File(dirPath, link[link.length - 1]);
                                    pdfTitle.setText(rowItems.get(position).getCm_msg_pdf_fname());
                                    Intent intent = new Intent(context, PdfWebViewActivity.class);
                                    intent.putExtra("path", link[link.length - 1]);
                                    context.startActivity(intent);


                                }

                                @Override
                                public void onError(com.downloader.Error error) {
                                    pdfProgressBar.setText(R.string.start);
                                    Toast.makeText(context, context.getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
                                    pdfStatus.setText("");

                                    pdfProgressBar.setText("");
                                    pdfStatus.setText(Utils.getProgressDisplayLine(0, 0));
                                    // Cleared so the next click starts a new PDF download.
                                    downloadIdTwo = 0;
                                }
                            });
                }
            });

            // Shares the message text as plain text through the system chooser; the subject is a
            // fixed string.
            shareText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    row_pos = rowItems.get(position);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    // Add data to the intent, the receiving app will decide
                    // what to do with it.
                    share.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
                    share.putExtra(Intent.EXTRA_TEXT, row_pos.getMessage());
                    context.startActivity(Intent.createChooser(share, "Share via"));
                }
            });

            shareImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    row_pos = rowItems.get(position);
                    String[] links = row_pos.getImgUrl().split("/");
                    File imagePath = new File(dirPath, links[links.length - 1]);
                    // FileProvider returns a content URI only if this authority matches a provider
                    // declared for the app whose configured paths cover dirPath. The receiving app
                    // reads the file through that URI, not through the raw path.
                    Uri contentUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".my.package.name.provider", imagePath);

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("image/png");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    context.startActivity(Intent.createChooser(shareIntent, "Share via"));
                }
            });

            // Shares the downloaded PDF through the same provider authority, with the PDF MIME
            // type.
            sharePdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    row_pos = rowItems.get(position);
                    String[] links = row_pos.getPdfUrl().split("/");
                    File pdf = new File(dirPath, links[links.length - 1]);
                    Uri contentUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".my.package.name.provider", pdf);

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    context.startActivity(Intent.createChooser(shareIntent, "Share via"));
                }
            });

            // Shares the video URL as plain text; the video itself is not sent.
            shareLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    row_pos = rowItems.get(position);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    // Add data to the intent, the receiving app will decide
                    // what to do with it.
                    share.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
                    share.putExtra(Intent.EXTRA_TEXT, row_pos.getVideoUrl());
                    context.startActivity(Intent.createChooser(share, "Share link!"));
                }
            });

        }
    }
}
