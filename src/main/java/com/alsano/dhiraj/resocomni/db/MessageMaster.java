/*
 * Holds one message row of the MessageMaster table, with messageId as the primary key, so the
 * DAO's insert replaces on that id and its delete and update match by it. The DAO reads and writes
 * the public fields directly and builds objects with the no-arg constructor when reading rows,
 * while the getters only return field values.
 */
package com.alsano.dhiraj.resocomni.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class MessageMaster {

    @PrimaryKey
    public int messageId;      //messageId  in Master table
    public String message;
    public String pdfUrl;      //pdf link
    public String imgUrl;      //image link
    public String videoUrl;    //video link
    public String messageDate; //message date
    public String cm_msg_img_fname;
    public String cm_msg_pdf_fname;
    /**
     * A primitive int, so an object made with the no-arg constructor holds category 0 until it is
     * set; getMessageForCatId filters on this value.
     */
    public int messageCategoryId;

     /**
      * The parameters put the pdf file name before the image file name, matching the DAO's column
      * order, even though the fields are declared the other way round.
      */
     public MessageMaster(int messageId, String message, String pdfUrl, String imgUrl, String videoUrl, String messageDate, int messageCategoryId,String cm_msg_pdf_fname,String cm_msg_img_fname) {

        this.messageId = messageId;
        this.message = message;
        this.pdfUrl = pdfUrl;
        this.imgUrl = imgUrl;
        this.videoUrl = videoUrl;
        this.messageDate = messageDate;
        this.cm_msg_img_fname = cm_msg_img_fname;
        this.cm_msg_pdf_fname = cm_msg_pdf_fname;
        this.messageCategoryId = messageCategoryId;
    }


    /**
     * Needed by the DAO, which creates each entity with this constructor and then fills the fields
     * from the cursor.
     */
    public MessageMaster() {
    }

    public String getCm_msg_pdf_fname() {
        return cm_msg_pdf_fname;
    }

    public String getCm_msg_img_fname() {
        return cm_msg_img_fname;
    }
    //=====getters============
    public int getMessageId() {
        return messageId;
    }

    public String getMessage() {
        return message;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getMessageCategoryId() {
        return messageCategoryId;
    }

    public String getMessageDate() {
        return messageDate;
    }


}
