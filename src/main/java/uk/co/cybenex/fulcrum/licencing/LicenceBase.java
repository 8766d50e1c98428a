/*
 * The root licence type holding only the format version, which XStream maps to a Licence element
 * with a FormatVersion child.
 */
package uk.co.cybenex.fulcrum.licencing;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Licence")
public class LicenceBase {

	@XStreamAlias("FormatVersion")
	private String formatVersion;

	public LicenceBase() {
	}

	public LicenceBase(String formatVersion) {
		this.formatVersion = formatVersion;
	}

	public void setFormatVersion(String formatVersion) {
		this.formatVersion = formatVersion;
	}

	public String getFormatVersion() {
		return formatVersion;
	}

}
