/*
 * Main screen that lists every server from StatusManager in a grid and polls StatusManager.updated
 * from a background thread every half second, redrawing the grid on the UI thread whenever it is
 * set. The volatile refreshing flag plus an interrupt stops that loop before opening the add or
 * detail screen and in onDestroy, and each navigation finishes this activity. setup initialises
 * StatusManager before loadServers reads its fetchers and before the refresh thread reads its
 * flag.
 */
package lordeno.android.apps.webservermonitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import lordeno.android.apps.webservermonitor.adapter.ServerListAdapter;
import lordeno.android.apps.webservermonitor.model.StatusManager;

public class MainActivity extends BaseMonitorActivity {

	//ui
	private GridView serverGrid;
	private ImageView addButton;
	
	private Thread refreshThread;
	private final Context context = MainActivity.this;
	/**
	 * Volatile so the refresh thread sees the UI thread's write of false and leaves its loop.
	 */
	private volatile boolean refreshing = false;
	
	public MainActivity(){
		super("Main");
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);           
           
        setup();       
	}
    
	// -------------------------------------
    // SETUP
    // -------------------------------------
    private void setup(){    	
    	StatusManager.init(getApplicationContext());
    	initViews();
    	loadServers();
    	startRefreshThread();
    	//banner
    	BannerManager.init();
    	setupBanner();
    }
    
    //set up the banner
    private void setupBanner(){
    	// Any exception while showing the banner is swallowed, so a banner failure does not stop
    	// startup.
    	try{	    	
    		RelativeLayout bannerLayout = (RelativeLayout)findViewById(R.id.MainActivity_Banner);
    		bannerLayout.removeAllViewsInLayout();
    		BannerManager.show(bannerLayout);
    	}catch(Exception e){ }
    }
    
    private void initViews(){
    	serverGrid = (GridView)findViewById(R.id.main_gridViewServers);
    	serverGrid.setOnItemClickListener(itemClickListener);
    	addButton = (ImageView)findViewById(R.id.main_imageView_addserver);
    	addButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				openAddServer();
			}    		
    	});
    }
    
    // --------------------
    // NAVIGATION
    // -------------------    
    private final AdapterView.OnItemClickListener itemClickListener=new AdapterView.OnItemClickListener(){
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {			
			// Expects the cell view's tag to be a Long server id; a null tag throws on unboxing.
			long targetid = (Long)view.getTag();
			openServerDetail(targetid);
		}    	
    };
    
    private void openAddServer(){
    	refreshing = false;
    	// Clearing the flag ends the loop at its next check, and the interrupt wakes it from sleep
    	// so it exits without waiting out the 500 ms.
    	refreshThread.interrupt();
    	startActivity(new Intent(this.getApplicationContext(),AddNewServerActivity.class));    
    	finish();
    }
    
    private void openServerDetail(long id){
    	refreshing = false;
    	refreshThread.interrupt();
    	
    	Intent i = new Intent(this.getApplicationContext(),ViewServerActivity.class);
    	// ViewServerActivity receives the server under the key id.
    	i.putExtra("id", id);
    	startActivity(i);
    	finish();
    }
    
    
    // ------------------------
    // LOAD SERVERS
    // ------------------------
    public void loadServers(){
    	// Later status changes are shown by invalidateViews redrawing cells from this same
    	// adapter, not by building a new one.
    	ServerListAdapter adapter = new ServerListAdapter(this, R.layout.servers_list_view_item, StatusManager.getFetchers());
    	serverGrid.setAdapter(adapter);
    }
    
    // ---------------------------
    // REFRESH THREAD
    // --------------------------
    //reloading the ui
    private void startRefreshThread(){
    	refreshing = true;
    	refreshThread = new Thread(new Runnable(){
			@Override
			public void run() {
				while(refreshing){
					// Exceptions, including the InterruptedException raised by interrupt, are
					// swallowed so control returns to the refreshing check.
					try{
						if(StatusManager.updated){
	    					// Grid views may only be touched on the UI thread, hence the post
	    					// through runOnUiThread.
	    					runOnUiThread(new Runnable(){
									@Override
									public void run() {
										serverGrid.invalidateViews();
									}   							
	        					});	    					
	    				}
	    				Thread.sleep(500);
					}catch(Exception e){ }
				}
			}    		
    	});
    	refreshThread.setPriority(Thread.NORM_PRIORITY);
    	refreshThread.start();
    }
    
    @Override
    protected void onDestroy(){
    	// However the screen is left, the refresh loop ends with it.
    	refreshing = false;
    	refreshThread.interrupt();
    	super.onDestroy();
    }
}
