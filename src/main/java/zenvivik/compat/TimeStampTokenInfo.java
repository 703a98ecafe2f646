/*
 * Wraps a Bouncy Castle TSTInfo and turns its genTime into a Date once, at construction.
 */
package zenvivik.compat;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

import org.bouncycastle.asn1.tsp.TSTInfo;
import org.bouncycastle.tsp.TSPException;

public class TimeStampTokenInfo {
  public TSTInfo tstInfo;
  public Date genTime;

  public TimeStampTokenInfo(TSTInfo tstInfo) throws TSPException, IOException {
    this.tstInfo = tstInfo;
    try {
      this.genTime = tstInfo.getGenTime().getDate();
    } catch (ParseException e) {
      throw new TSPException("unable to parse genTime field");
    }
  }
}
