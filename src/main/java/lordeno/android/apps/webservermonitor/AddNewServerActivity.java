/*
 * Screen for creating a server entry or editing one. When the launching intent carries a serverID
 * extra, the fields are filled from StatusManager's fetcher and Save updates that record in
 * ServerDatabase; otherwise Save adds a new record built with id 0. Save, Cancel and Back each
 * close this screen and start MainActivity.
 */
package lordeno.android.apps.webservermonitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import lordeno.android.apps.webservermonitor.db.ServerDatabase;
import lordeno.android.apps.webservermonitor.model.StatusFetcher;
import lordeno.android.apps.webservermonitor.model.StatusManager;

public class AddNewServerActivity extends BaseMonitorActivity {

	private Button saveButton, cancelButton;
	private EditText nameField, urlField;
	private final Context context = AddNewServerActivity.this;
	private boolean editMode = false;
	private long serverId = 0;
		
	public AddNewServerActivity(){
		super("Add New Server");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_new_server);
		initViews();		
	}
	
	private void initViews(){
		nameField = (EditText)findViewById(R.id.addnewserver_editTextName);
		urlField = (EditText)findViewById(R.id.addnewserver_editTextURL);
		saveButton = (Button)findViewById(R.id.addnewserver_buttonSave);
		saveButton.setOnClickListener(clickListener);
		cancelButton = (Button)findViewById(R.id.addnewserver_buttonCancel);
		cancelButton.setOnClickListener(clickListener);
		//in edit mode, prepopulate the fields
		if(getIntent().getExtras()==null || getIntent().getExtras().containsKey("serverID")==false) return;
		editMode = true;
		// The extra must be a Long; any other type throws ClassCastException here.
		serverId = (Long)getIntent().getExtras().get("serverID");
		StatusFetcher s = StatusManager.getFetcher(serverId);
		nameField.setText(s.getName());
		urlField.setText(s.getUrl());
	}
	
	private final View.OnClickListener clickListener= new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			// Dims the pressed view; both handled buttons restore full opacity, so only an
			// unhandled id stays dimmed.
			v.setAlpha(.4f);
			switch(v.getId()){
			case R.id.addnewserver_buttonSave:
				v.setAlpha(1f);
				ServerDatabase db = new ServerDatabase(context);
				String name = nameField.getText().toString().trim();
				// An empty name is stored as the placeholder, while the URL is saved trimmed even
				// when empty.
				if(name.equals("")) name = "{NO NAME}";
				String url = urlField.getText().toString().trim();
				//save..
				if(editMode){
					StatusFetcher fetcher = new StatusFetcher(serverId, name, url);
					db.updateServer(fetcher);
				}else{
					// A new record is built with id 0 before it is passed to addServer.
					StatusFetcher fetcher = new StatusFetcher(0L, name, url);
					db.addServer(fetcher);
				}
				finishAndGoToMain();
				break;
				
			case R.id.addnewserver_buttonCancel:
				v.setAlpha(1f);				
				finishAndGoToMain();
				break;
			
			}
		}
		
	};
	
	private void finishAndGoToMain(){
		// finish() only marks the activity to close once this callback returns, so the
		// startActivity after it still runs.
		finish();
		startActivity(new Intent(getApplicationContext(),MainActivity.class));
	}
	
	@Override
	public void onBackPressed(){
		// Back therefore leads to MainActivity instead of whatever screen was below.
		finishAndGoToMain();
		super.onBackPressed();
	}
	
}
