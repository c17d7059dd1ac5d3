/*
 * Read-only key/value pair for one parsed line of the CPU info file, with a reference to the
 * reader that made it.
 */
package com.valbetor.ourschildren;

public class CpuInfoEntry {
	final CpuInfoReader owner;
	private String key;
	private String value;

	public CpuInfoEntry(final CpuInfoReader owner, final String key, final String value) {
		super();
		this.owner = owner;
		this.key = key;
		this.value = value;

	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
