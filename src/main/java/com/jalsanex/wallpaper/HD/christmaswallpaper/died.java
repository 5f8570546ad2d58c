package com.jalsanex.wallpaper.HD.christmaswallpaper;

public class died {
	String shaistakhan;
	String amod;
	long freshly;
	long bladder;
	long track;
	long standpoint;
	long capable;
	long geometry;

	// Parses a comma-separated list of at least eight values; anything else yields zeros and empty strings
	public died(String cucumber) {
		String[] penetration = cucumber.split(",");
		if (penetration.length > 7) {
			if (isNumeric(penetration[0].replace(" ", ""))
					&& isNumeric(penetration[1].replace(" ", ""))
					&& isNumeric(penetration[2].replace(" ", ""))
					&& isNumeric(penetration[3].replace(" ", ""))
					&& isNumeric(penetration[4].replace(" ", ""))
					&& isNumeric(penetration[5].replace(" ", ""))) {
				freshly = Long.parseLong(penetration[0].replace(" ", ""));
				track = Long.parseLong(penetration[1].replace(" ", ""));
				bladder = Long.parseLong(penetration[2].replace(" ", ""));

				standpoint = Long.parseLong(penetration[3].replace(" ", ""));
				capable = Long.parseLong(penetration[4].replace(" ", ""));
				// capable is kept at 1 or more when parsing succeeds. The fallback branches set it
				// to 0.
				if (capable < 1) {
					capable = 1;
				}
				geometry = Long.parseLong(penetration[5].replace(" ", ""));
				// shaistakhan is lower-cased; amod keeps its case.
				shaistakhan = penetration[6].replace(" ", "").toLowerCase();
				amod = penetration[7].replace(" ", "");
			} else {
				freshly = 0;
				track = 0;
				bladder = 0;
				standpoint = 0;
				capable = 0;
				geometry = 0;
				shaistakhan = "";
				amod = "";
			}
		} else {
			freshly = 0;
			track = 0;
			bladder = 0;
			standpoint = 0;
			capable = 0;
			geometry = 0;
			shaistakhan = "";
			amod = "";
		}

	}

	/**
	 * True only for values Long.parseLong accepts, so decimals and values beyond the long range
	 * count as non-numeric.
	 */
	public boolean isNumeric(String str) {
		try {
			Long.parseLong(str);
		} catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}
}
