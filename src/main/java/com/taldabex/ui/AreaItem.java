/*
 * Pairs an area code with its display name: spinners show the name, and the selection listeners
 * read the code.
 */
package com.taldabex.ui;

/**
 * Spinner选项节点类<br>
 *
 */

public final class AreaItem {
	private String code = "";
	private String name = "";

	public AreaItem(Activity_InsertPersonalAddress activity,String acode, String aname) {
		this.code = acode;
		this.name = aname;
	}
	
	public final String getCode() {
		return this.code;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString() {
		// ArrayAdapter renders each row through toString.
		return this.name;
	}
}
