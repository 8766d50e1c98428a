/*
 * Plain holder for one error of a journal; each field is read and written through its getter and
 * setter alone, with no checks, so any value is kept as given.
 */
package uk.co.cybenex.fulcrum.modules.slr.journals.model;

/**
 * One validation error of a journal. A journal line of 0 means the error belongs to the header.
 */
public class JournalErrorDO {
	private String processId;
	private long journalId;
	/**
	 * Starts at 0, so an error whose line is never set counts as a header error.
	 */
	private int journalLine;
	private String errorCode;
	private String errorString;

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

	public long getJournalId() {
		return journalId;
	}

	public void setJournalId(long journalId) {
		this.journalId = journalId;
	}

	public int getJournalLine() {
		return journalLine;
	}

	public void setJournalLine(int journalLine) {
		this.journalLine = journalLine;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorString() {
		return errorString;
	}

	public void setErrorString(String errorString) {
		this.errorString = errorString;
	}
}
