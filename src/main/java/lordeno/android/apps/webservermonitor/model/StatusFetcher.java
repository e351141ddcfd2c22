/*
 * Polls one server's status URL, reads CPU load and RAM usage percentages from its JSON body, and
 * reports whether anything visible changed. update() calls fetchBody(), which returns the joined
 * body of a 200 response, or an empty string for any other status or failure. An empty body marks
 * the fetcher as disconnected. Values written by update() are read back through the getters, and
 * only statusJson is guarded by dataLock.
 */
package lordeno.android.apps.webservermonitor.model;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class StatusFetcher {

	private final long serverId;
	private String name, url;
	
	private boolean initialized = false;
	/**
	 * -1 means no reading yet, so the first parsed value always differs and counts as a change.
	 */
	private double cpuLoad = -1, ramUsage = -1;
	
	private final Object dataLock = new Object();
	private JSONObject statusJson = null;
	
	private String lastBody = "";
	
	private final Object lock = new Object();
	
	public StatusFetcher(long serverId, String name, String url) {
		this.serverId = serverId;
		this.name = name;
		this.url = url;
	}
	
	public boolean update() {
			boolean changed = false;
			
			String body = fetchBody();
			// Empty covers non-200 responses, network errors and a 200 response with no body.
			if (!(body.equals(""))) {
				try {
					JSONObject json = new JSONObject(body);
					
					if (json.has("CPU Load")) {
						// The value must be a JSON string such as "42.5%", which becomes 42.5. A
						// numeric value throws on the cast and ends up in the catch below.
						String value = (String) json.get("CPU Load");
						value = value.replace("%", "");
						
						double newCpuLoad = Double.parseDouble(value);
						if (newCpuLoad != cpuLoad) {
							changed = true;
							cpuLoad = newCpuLoad;
						}
					}
					
					if (json.has("Ram Usage")) {
						String value = (String) json.get("Ram Usage");
						value = value.replace("%", "");
						
						double newRamUsage = Double.parseDouble(value);
						if (newRamUsage != ramUsage) {
							changed = true;
							ramUsage = newRamUsage;
						}
					}
					
					// The first successful parse after a disconnect reports a change even if both
					// values match the old ones.
					if (!initialized) {
						initialized = true;
						changed = true;
					}
					
					// Only reached when both fields parsed, so a bad body keeps the previous JSON.
					synchronized (dataLock) {
						statusJson = json;
					}
				} catch (Exception ex) {
					// Either server did not return JSON or it contained
					// an invalid value.
				}
			} else {
				// Only the first empty body after a connected state reports a change. cpuLoad and
				// ramUsage keep their last values.
				if (initialized) { // Status changed from connection to no connection
					changed = true;
					initialized = false;
				}
			}
			return changed;
	}
	
	private String fetchBody() {
		StringBuilder sb = new StringBuilder();
		
		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(url);
		
		try {
			HttpResponse response = client.execute(get);
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode == 200) { // If 200 OK
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is));
				String line;
				// readLine drops line terminators, so lines are concatenated with no separator.
				while ((line = br.readLine()) != null) {
					sb.append(line);
				}
			}
		} catch (Exception ex) {
			// Do nothing, return empty string. This server is probably down, unavailable or the address is wrong.
		} finally {
			// A new client is made on every call and shut down here whether or not execute
			// succeeded.
			client.getConnectionManager().shutdown();
		}
		
		return sb.toString();
	}
	
	public long getServerId() { return serverId; }
	public String getName() { return name; }
	public String getUrl() { return url; }
	public boolean isInitialized() { return initialized; }
	public double getCpuLoad() { return cpuLoad; }
	public double getRamUsage() { return ramUsage; }
	public JSONObject getStatusJson() {
		synchronized (dataLock) {
			return statusJson;
		}		
	}
	
}
