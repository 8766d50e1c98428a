/*
 * Carries one feed monitor row: a file's id and name, how many records were received and when, and
 * how many were loaded and when. SystemDAO.getFeedMonitorItems builds one of these for each result
 * row and fills it through the setters.
 */
package uk.co.cybenex.fulcrum.core.system.model;

import java.util.Date;

public class FeedMonitorDO {

  private String fileId = null;
  private String fileName = null;
  /**
   * The counts default to 0 and the id, name and times default to null, which is what stays when a
   * row has fewer columns than the mapping expects.
   */
  private long recordsReceived = 0;
  private Date receivedTime = null;
  private long recordsLoaded = 0;
  private Date loadedTime = null;

  public FeedMonitorDO() {
    super();
  }

  public String getFileId() {
    return fileId;
  }

  public void setFileId(String fileId) {
    this.fileId = fileId;
  }

  public String getFileName() {
    return fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public Date getLoadedTime() {
    return loadedTime;
  }

  public void setLoadedTime(Date loadedTime) {
    this.loadedTime = loadedTime;
  }

  public Date getReceivedTime() {
    return receivedTime;
  }

  public void setReceivedTime(Date receivedTime) {
    this.receivedTime = receivedTime;
  }

  public long getRecordsLoaded() {
    return recordsLoaded;
  }

  public void setRecordsLoaded(long recordsLoaded) {
    this.recordsLoaded = recordsLoaded;
  }

  public long getRecordsReceived() {
    return recordsReceived;
  }

  public void setRecordsReceived(long recordsReceived) {
    this.recordsReceived = recordsReceived;
  }

}
