/*
 * Turns a list of AdapterInfo records into SignalEntry objects once, under a lock, and serves them
 * as a JSON array. collectSignals fills the list on its first call if the source is ready; if it
 * is not, it registers a SignalsCallback on the source's ready future and returns an empty array.
 * addSignals adds names and a ready bit from the StatusStore, subject to runtime flags, and sets
 * collected so that later calls only read the cached list.
 */
package unnamed;

import androidx.annotation.GuardedBy;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * bu sınıf adaptör sinyallerini bir kez toplar ve JSON dizisi olarak döndürür
 */
public final class SignalsCollector {
  public final SignalSource config;
  public final StatusStore signalStore;
  /**
   * Guards signals and collected across collectSignals and addSignals.
   */
  public final Object lock = new Object();
  
  @GuardedBy("lock")
  public final  ArrayList signals;
  
  @GuardedBy("lock")
  public boolean collected;

  public SignalsCollector(SignalSource source,  StatusStore store) {
    
    this.config = source;
    
    this.signalStore = store;
    
    this.signals = new ArrayList();
  }

  public JSONArray collectSignals()
      throws JSONException {
        
    JSONArray output = new JSONArray();
        
    Object lockObject = this.lock;
    synchronized (lockObject) {
    
      if (!this.collected) {
        // An unready source yields an empty array now, and nothing is cached until addSignals
        // runs.
        if (!this.config.ready) {
          // kaynak hazır olduğunda toplama yeniden tetiklenir
          SignalsCallback load = new SignalsCallback(this);
          SignalSource source = this.config;
          // The listener runs on the source's executor once readyFuture completes.
          source.readyFuture.addListener(new SignalsReadyRunnable(source, load), source.executor);
          return output;
        }
    
        // addSignals takes the same lock again, which Java monitors allow for the thread that
        // already holds it.
        this.addSignals( this.config.signals());
      }
      Iterator iterator = this.signals.iterator();
      
      while (iterator.hasNext()) {
    
        // Each cached entry is converted afresh on every call, and a JSONException from toJson
        // propagates to the caller.
        SignalEntry signal = (SignalEntry) iterator.next();
    
        JSONObject entry = signal.toJson();
        output.put(entry);
      }
      return output;
    }
  }

  
  public final void addSignals( List input) {
    synchronized (this.lock) {
      if (!this.collected) {
    
        Iterator iterator = input.iterator();
        while (iterator.hasNext()) {
      
          AdapterInfo next = (AdapterInfo) iterator.next();
          Flag secondaryFlag = Flags.reportSecondary;
          String secondaryName;
          StatusRecord record;
          Descriptor second;
          // The secondary name is the record's secondary descriptor text only when reportSecondary
          // is on and both the record and the descriptor exist; otherwise it is empty.
          if ((Boolean) zzba.zzc().a(secondaryFlag) && (record = this.signalStore.find(next.name)) != null && (second = record.secondary) != null) {
          
            secondaryName = second.toString();
          } else {
          
            secondaryName = "";
          }

          Flag readyFlag = Flags.reportReady;
          boolean ready;
          StatusRecord readyRecord;
          // ready is true only when reportReady is on and a record is found that is marked ready.
          if (((Boolean) zzba.zzc().a(readyFlag)) && (readyRecord = this.signalStore.find(next.name)) != null && readyRecord.ready) {
          
            ready = true;
          } else {
          
            ready = false;
          }
          ArrayList signals = this.signals;
          String name = next.name;
          StatusRecord primaryRecord = this.signalStore.find(name);
          Descriptor primary;
          // The primary name is not gated by a flag; it falls back to an empty string when the
          // record or descriptor is missing.
          String primaryName = primaryRecord != null && (primary = primaryRecord.primary) != null ? 
                                                                    primary.toString() : "";
          // For example, an active adapter with no store record yields name, "", "", 1, detail,
          // count, false.
          signals.add(new SignalEntry( name, secondaryName, primaryName, next.active ? 1 : 0,  next.detail, next.count, ready));
        }
        // Set after the loop even for an empty input list, so an empty result is never collected
        // again.
        this.collected = true;
        return;
      }
    }
  }
}
