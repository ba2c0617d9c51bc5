package com.obberex.fk;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

/**
 * One UI panel: a list of labels drawn by MainCanvas.drawOneUi.
 *
 * The panels come from the class-path text file /data/ui/ui.txt (UTF-8):
 *
 *   # comment (a line whose first non-blank character is '#')
 *   @12            start of panel 12 (anything after the number is ignored)
 *   2,0,270,100,3,0xffffff,0x000000,4|Some text
 *   7,0,0,290,540,30,0x000000
 *
 * - Each non-empty line after "@id" up to the next "@" is one label.
 * - The part before the first '|' is the labelData row: comma-separated ints, decimal or hex
 *   (0x...), may be negative. [0] kind, [1] hide flag (0 = drawn), then the columns of the kind:
 *     0 image      [2] frame of ImgData[type], [3] x, [4] y
 *     1 effect     (no column read; the effect slot must be started by code)
 *     2 text       [2] x, [3] y, [4] anchor index 0..7, [5] text colour, [6] outline colour,
 *                  [7] outline passes (0 = none, at most ArrayManager_1.pixel.length)
 *     3 scrolling  as 2, plus [8] step per frame, [9] clip x, [10] clip width (restart x)
 *     4 v-clipped  as 2, plus [9] clip y, [10] clip height
 *     5 error      the label's string under Jpres.wMan30
 *     6 / 7        rect / filled rect: [2] x, [3] y, [4] w, [5] h, [6] colour
 *   Missing trailing columns are 0: every row has at least MIN_COLUMNS entries.
 * - The part after the first '|' (trimmed) is the label's string; without '|' it is "".
 * - A panel id with no section has zero labels. A repeated "@id" adds to the same panel.
 *   Lines before the first "@" are ignored.
 */
public class UI {

	public int id;
	/** actor type whose animation data the image labels use */
	public int type;
	public int[][] labelData;
	public String[] labelString;

	public static final String UI_FILE = "/data/ui/ui.txt";
	public static final int MIN_COLUMNS = 11;

	/** panel id -> Vector of label lines, read once */
	private static Hashtable<Integer, Vector<String>> sections;

	public UI(int type, int id) {
		this.type = type;
		this.id = id;
		Vector<String> lines = getSections().get(Integer.valueOf(id));
		int n = lines == null ? 0 : lines.size();
		labelData = new int[n][];
		labelString = new String[n];
		for (int i = 0; i < n; i++) {
			String line = lines.elementAt(i);
			String nums = line;
			String str = "";
			int bar = line.indexOf('|');
			if (bar >= 0) {
				nums = line.substring(0, bar);
				str = line.substring(bar + 1).trim();
			}
			labelData[i] = parseRow(nums, id);
			labelString[i] = str;
		}
	}

	private static int[] parseRow(String s, int id) {
		Vector<String> v = new Vector<String>();
		int start = 0;
		while (true) {
			int comma = s.indexOf(',', start);
			String tok = (comma < 0 ? s.substring(start) : s.substring(start, comma)).trim();
			if (tok.length() > 0 || comma >= 0) {
				v.addElement(tok);
			}
			if (comma < 0) {
				break;
			}
			start = comma + 1;
		}
		int[] row = new int[Math.max(v.size(), MIN_COLUMNS)];
		for (int i = 0; i < v.size(); i++) {
			String tok = v.elementAt(i);
			if (tok.length() == 0) {
				continue;
			}
			try {
				row[i] = parseInt(tok);
			} catch (NumberFormatException e) {
				System.err.println("UI " + id + ": bad number '" + tok + "'");
			}
		}
		return row;
	}

	private static int parseInt(String tok) {
		boolean neg = false;
		if (tok.startsWith("-")) {
			neg = true;
			tok = tok.substring(1);
		} else if (tok.startsWith("+")) {
			tok = tok.substring(1);
		}
		long val;
		if (tok.startsWith("0x") || tok.startsWith("0X")) {
			val = Long.parseLong(tok.substring(2), 16);
		} else {
			val = Long.parseLong(tok);
		}
		return (int) (neg ? -val : val);
	}

	private static synchronized Hashtable<Integer, Vector<String>> getSections() {
		if (sections == null) {
			sections = readSections();
		}
		return sections;
	}

	private static Hashtable<Integer, Vector<String>> readSections() {
		Hashtable<Integer, Vector<String>> table = new Hashtable<Integer, Vector<String>>();
		InputStream is = UI.class.getResourceAsStream(UI_FILE);
		if (is == null) {
			System.err.println("UI: " + UI_FILE + " not found, all panels are empty");
			return table;
		}
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			Vector<String> cur = null;
			String line;
			boolean first = true;
			while ((line = in.readLine()) != null) {
				if (first) {
					// skip a byte order mark
					if (line.length() > 0 && line.charAt(0) == '\uFEFF') {
						line = line.substring(1);
					}
					first = false;
				}
				String t = line.trim();
				if (t.length() == 0 || t.charAt(0) == '#') {
					continue;
				}
				if (t.charAt(0) == '@') {
					int e = 1;
					if (e < t.length() && t.charAt(e) == '-') {
						e++;
					}
					while (e < t.length() && Character.isDigit(t.charAt(e))) {
						e++;
					}
					cur = null;
					try {
						Integer key = Integer.valueOf(Integer.parseInt(t.substring(1, e)));
						cur = table.get(key);
						if (cur == null) {
							cur = new Vector<String>();
							table.put(key, cur);
						}
					} catch (NumberFormatException ex) {
						System.err.println("UI: bad section line '" + t + "'");
					}
					continue;
				}
				if (cur != null) {
					cur.addElement(t);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null) {
					in.close();
				} else {
					is.close();
				}
			} catch (Exception e) {
			}
		}
		return table;
	}
}
