package app.media;

import android.database.Cursor;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.media2.common.SessionPlayer;
import androidx.media2.player.MediaPlayer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.mopub.common.CloseableLayout;
import com.mopub.common.UrlAction;
import com.mopub.mobileads.FullscreenAdController;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import background.SharedExecutors;

import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.AudioCutterFragment;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.VideoListFragment;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.PelroLinFragment;

import logging.Logger;

import converter.ConverterActivity;
import delivery.Request;
import base.BaseActivity;
import app.data.MediaPlaybackControl;
import startup.StartupScheduler;
import result.ResultFragment;
import upload.UploadBackend;
import batch.EventBatch;
import batch.ParsedResponse;
import batch.ResponseParser;
import callback.ResultCallback;
import codec.ConvertCallback;
import deferred.DeferredValue;
import deferred.ValueSupplier;
import errors.EncodeException;
import events.EventForwarder;
import format.PayloadFormat;
import holder.ServiceHolder;
import json.JsonWriterEncoder;
import mapping.Mapper;
import metrics.DroppedEvent;
import queue.TaskQueue;
import service.ServiceInstance;
import store.EventStore;

/**
 * Each instance serves one role chosen by kind, and target must be the object type that role casts
 * to; a mismatched pair fails with ClassCastException on first call.
 */
public final class MultiTaskHandler implements MediaPlayer.j0_2, Mapper, TaskQueue.Work,
EventStore.Transform, MediaPlaybackControl, Continuation, DeferredValue.Handler,
CloseableLayout.OnCloseListener, ResultCallback,
com.google.android.material.tabs.c_2.b_2 {

    public final int kind;
	public final Object target;
	
	public MultiTaskHandler(Object obj, int kind) {
	    this.kind = kind; 
		this.target = obj; 
	}
	
	/**
	 * Kind 2 posts an upload, kind 4 records dropped events, and any other kind groups cursor rows
	 * into the target map.
	 */
	@Override
	public Object apply(Object obj) {
		try {
			switch(kind) {
			    case 2: {
	    			UploadBackend backend = (UploadBackend) target;
	    			UploadBackend.UploadRequest request = (UploadBackend.UploadRequest) obj;
	    			Logger.debug("CctTransportBackend", "Making request to: %s", request.url);
	    			HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
	    			// The connect timeout is fixed at 30000 ms (30 s), while the read timeout
	    			// comes from the backend.
	    			connection.setConnectTimeout(30000);
	    			connection.setReadTimeout(backend.readTimeout);
	    			connection.setDoOutput(true);
	    			// Redirects are not followed here; 301, 302 and 307 are returned with their
	    			// Location so the caller decides whether to retry.
	    			connection.setInstanceFollowRedirects(false);
	    			connection.setRequestMethod("POST");
	    			connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.1.0"}));
	    			// This header must match the GZIPOutputStream that wraps the body below.
	    			connection.setRequestProperty("Content-Encoding", "gzip");
	    			connection.setRequestProperty("Content-Type", "application/json");
	    			connection.setRequestProperty("Accept-Encoding", "gzip");
	    			String apiKey = request.apiKey;
	    			// The API key header is sent only when a key is present.
	    			if(apiKey != null) {
	    			    connection.setRequestProperty("X-Goog-Api-Key", apiKey);
	    			}
	    			// Connection failures answer 500, encoding and other I/O failures answer 400
	    			try {
	    				OutputStream outputStream = connection.getOutputStream();
	    				try {
	    					GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream);
	    					try {
	    						ConvertCallback encoder = backend.encoder;
	    						EventBatch body = request.body;
								BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
							     ((JsonWriterEncoder) encoder).encode(body, writer);
	    					} catch (Throwable t) {
	    						try {
	            					gzipStream.close();
	        					} catch (Throwable t2) {
	            					t.addSuppressed(t2);
	        					}
	        					throw t;
	    					}
	    					// Closing the gzip stream writes its trailer, so the body is complete
	    					// before the response is read.
	    					gzipStream.close();
	    				} catch (Throwable t) {
	    					if(outputStream != null) {
	    						try {
	    							outputStream.close();
	    						} catch (Throwable t2) {
	    							t.addSuppressed(t2);
	    						}
	    					}
	    					throw t;
	    				}
	    				if(outputStream!=null) {
	    					outputStream.close();
	    				}
	    			} catch (ConnectException | UnknownHostException unused) {
						Logger.getTag("CctTransportBackend");
	    				return new UploadBackend.UploadResponse(500, null, 0L);
	    			} catch (EncodeException | IOException unused2) {
						Logger.getTag("CctTransportBackend");
	    				return new UploadBackend.UploadResponse(400, null, 0L);
	    			}
	    			int responseCode = connection.getResponseCode();
	    			Logger.getTag("CctTransportBackend");
	    			connection.getHeaderField("Content-Type");
	    			Logger.getTag("CctTransportBackend");
	    			connection.getHeaderField("Content-Encoding");
	    			Logger.getTag("CctTransportBackend");
	    			if(responseCode != 302 && responseCode != 301 && responseCode != 307) {
	    			    if(responseCode != 200) {
	    			        // Other status codes are passed through without reading a body, and
	    			        // the next-request delay stays 0.
	    			        return new UploadBackend.UploadResponse(responseCode, null, 0L);
	    			    } else {
	    			        try (InputStream inputStream = connection.getInputStream();
	    			             InputStream contentStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
	    			            return new UploadBackend.UploadResponse(responseCode, null, ((ParsedResponse) ResponseParser.parse(new BufferedReader(new InputStreamReader(contentStream)))).nextRequestMillis);
	    			        }
	    			    }
	    			} else {
	    			    // Without a Location header the URL cannot be built and the exception
	    			    // leaves apply.
	    			    return new UploadBackend.UploadResponse(responseCode, new URL(connection.getHeaderField("Location")), 0L);
	    			}
				}
				case 4: {
					EventStore store = (EventStore) target;
					Cursor cursor = (Cursor) obj;
					PayloadFormat format = EventStore.DEFAULT_FORMAT;
					// Column 0 must hold the count and column 1 the name; an empty cursor records
					// nothing.
					while(cursor.moveToNext()) {
						int count = cursor.getInt(0);
						String name = cursor.getString(1);
						store.recordDroppedEvent(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, name);
					}
					return null;
				}
				default: {
				    Map map = (Map) target;
		    		Cursor cursor = (Cursor) obj;
		    		PayloadFormat format = EventStore.DEFAULT_FORMAT;
		    		// Rows are (id, name, value); the first row for an id creates its set, and
		    		// later rows with that id add to the same set.
		    		while(cursor.moveToNext()) {
						long id = cursor.getLong(0);
						Set set = (Set) map.get(id);
						if(set == null) {
							set = new HashSet<>();
							map.put(id, set);
						}
						String name = cursor.getString(1);
						String value = cursor.getString(2);
						EventStore.Entry entry = new EventStore.Entry(name, value, null);
						set.add(entry);
					}
					return null;
		        }
			}
		} catch (Throwable thrown) {
			// Checked exceptions such as IOException from the connection leave apply unwrapped,
			// although it declares none.
			throw sneakyThrow(thrown);
		}
	}
		
	@Override
	public void b(SessionPlayer.a_2 callback) {
		// The playlist and its metadata are always reported as null.
		callback.onPlaylistChanged(((MediaPlayer.z) target).this$0, null, null);
	}

	
	@Override
	public void handleActivityResult(Object obj) {
		// Only a result code of -1 (RESULT_OK) is forwarded; any other result is dropped.
		switch(kind) {
			case 10: {
				ConverterActivity activity = (ConverterActivity) target;
				ActivityResult it = (ActivityResult) obj;
				BaseActivity host = ConverterActivity.instance;
				int resultCode = it.e;
				if(resultCode == -1) {
					ConverterActivity.ActivityResultListener listener = activity.activityResultListener;
					if(listener!=null) {
						// Nothing is forwarded while no listener is set.
						listener.onResult(15475, resultCode, it.f);
					}
				}
				return;
			}
			case 11: {
				AudioCutterFragment hey  = (AudioCutterFragment) target;
				ActivityResult heyy = (ActivityResult) obj;
				int inte = AudioCutterFragment.DEFAULT_POSITION;
				int resultCode = heyy.e;
				if(resultCode == -1) {
					hey.onActivityResult(1006, resultCode, heyy.f);
				}
				return;
			}
			case 13: {
				VideoListFragment ooter = (VideoListFragment) target;
				ActivityResult even = (ActivityResult) obj;
				int _Int = VideoListFragment.DEFAULT_POSITION;
				int intr = even.e;
				if(intr == -1) {
					ooter.onActivityResult(ooter.requestCode, intr, even.f);
				}
				return;
			}
			case 14: {
				PelroLinFragment inso = (PelroLinFragment) target;
				ActivityResult fine2 = (ActivityResult) obj;
				int onda = PelroLinFragment.DEFAULT_FLAG;
				int inta = fine2.getResultCode();
				if(inta == -1) {
					inso.onActivityResult(1006, inta, fine2.getData());
				}
				return;
			}
			// Every kind not listed above is treated as a ResultFragment target.
			default: {
				ResultFragment behla = (ResultFragment) target;
				ActivityResult behalch = (ActivityResult) obj;
				int heres = ResultFragment.DEFAULT_POSITION;
				int so = behalch.e;
				if(so == -1) {
					behla.onActivityResult(behla.requestCode, so, behalch.f);
				}
				return;
			}
		}
	}

	@Override
    public Object dispatchPending() {
		StartupScheduler initializer = (StartupScheduler) target;
        // Every pending request is handed to the scheduler; an empty store schedules nothing.
        for (Request k : initializer.store.loadPendingRequests()) {
            initializer.scheduler.schedule(k, 1); 
        }
        return null;
    }

	
	@Override
	public void onAvailable(ValueSupplier supplier) {
		((ServiceHolder) target).current.set((ServiceInstance) supplier.get());
	}

	@Override
	public void onClose() {
		FullscreenAdController s = (FullscreenAdController) target;
    	EnumSet<UrlAction> urlActions = FullscreenAdController.x;
    	s.destroy();
    	s.a_5.finish();
    }

	@Override
	public Object then(Task t) {
		CountDownLatch g = (CountDownLatch) target;
		ExecutorService j = SharedExecutors.executor;
    	// The latch counts down whether the task succeeded or failed.
    	g.countDown();
        return null;
	}

	@Override
	public void sendCommand(String s, Bundle b) {
		((EventForwarder) target).delegate.sendCommand(s, b);
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
