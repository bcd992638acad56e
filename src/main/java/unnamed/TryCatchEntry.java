/*
 * Holds four int values, start, end, handle and type, set by the constructor.
 */
package unnamed;

class TryCatchEntry {

	int start;
	int end;
	int handle;
	int type;

	TryCatchEntry(int s, int e, int h, int t) {
		start = s;
		end = e;
		handle = h;
		type = t;
	}
}
