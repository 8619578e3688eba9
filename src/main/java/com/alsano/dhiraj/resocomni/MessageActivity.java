/*
 * Shows the stored messages of one category. The toolbar takes the category name from the
 * serialized CategoryCounterMaster extra. The list comes from the message DAO for the numeric type
 * id and is read once, when the screen is created.
 */
package com.alsano.dhiraj.resocomni;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.alsano.dhiraj.resocomni.adapter.MessageListAdapter;
import com.alsano.dhiraj.resocomni.db.CategoryCounterMaster;
import com.alsano.dhiraj.resocomni.db.ComunicationDataBase;

/**
 * The messages of one category (extras "type_id" and "MyClass" from MessageFragment), as stored.
 */
public class MessageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The extra must be a CategoryCounterMaster; if it is missing, getCategoryName throws
        // NullPointerException.
        toolbar.setTitle(((CategoryCounterMaster) getIntent().getSerializableExtra("MyClass")).getCategoryName());
        setSupportActionBar(toolbar);

        // The id arrives as a String and is parsed here; a missing or non-numeric value throws
        // NumberFormatException.
        int typeId = Integer.parseInt(getIntent().getStringExtra("type_id"));
        ListView list = (ListView) findViewById(R.id.list);
        // Messages stored after this read appear only when the screen is opened again.
        list.setAdapter(new MessageListAdapter(this, ComunicationDataBase.getInstance(getApplicationContext())
                .getMessageDao().getMessageForCatId(typeId)));
    }
}
