/*
 * Holds a router id with ABR and ASBR flags, all set once by the constructor, since no setters
 * exist.
 */
package zaltavel.structures.graph;

public class RidInfo {


    private String rid;

    private boolean isAbr;
	private boolean isAsbr;

	public RidInfo(String rid, boolean isAbr, boolean isAsbr){
	  this.rid = rid;
      this.isAbr = isAbr;
      this.isAsbr = isAsbr;
 	}

    public String getRid() {
        return this.rid;
	}

	public boolean isAbr() {
	    return this.isAbr;
	}

	public boolean isAsbr() {
	    return this.isAsbr;
	}

	/**
	 * Prints the bare id only, so the two flags never show in string output.
	 */
	public String toString() {
	    return rid;
	}


}
