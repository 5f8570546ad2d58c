package com.jalsanex.wallpaper.HD.christmaswallpaper;

public class AdRule {
	String network;
	String unitId;
	long maxShows;
	long maxClicks;
	long delay;
	long minSuspension;
	long interval;
	long maxImpressions;

	// Parses a comma-separated list of at least eight values; anything else yields zeros and empty strings
	public AdRule(String rule) {
		String[] fields = rule.split(",");
		if (fields.length > 7) {
			if (isNumeric(fields[0].replace(" ", ""))
					&& isNumeric(fields[1].replace(" ", ""))
					&& isNumeric(fields[2].replace(" ", ""))
					&& isNumeric(fields[3].replace(" ", ""))
					&& isNumeric(fields[4].replace(" ", ""))
					&& isNumeric(fields[5].replace(" ", ""))) {
				maxShows = Long.parseLong(fields[0].replace(" ", ""));
				delay = Long.parseLong(fields[1].replace(" ", ""));
				maxClicks = Long.parseLong(fields[2].replace(" ", ""));

				minSuspension = Long.parseLong(fields[3].replace(" ", ""));
				interval = Long.parseLong(fields[4].replace(" ", ""));
				// interval is kept at 1 or more when parsing succeeds. The fallback branches set it
				// to 0.
				if (interval < 1) {
					interval = 1;
				}
				maxImpressions = Long.parseLong(fields[5].replace(" ", ""));
				// network is lower-cased; unitId keeps its case.
				network = fields[6].replace(" ", "").toLowerCase();
				unitId = fields[7].replace(" ", "");
			} else {
				maxShows = 0;
				delay = 0;
				maxClicks = 0;
				minSuspension = 0;
				interval = 0;
				maxImpressions = 0;
				network = "";
				unitId = "";
			}
		} else {
			maxShows = 0;
			delay = 0;
			maxClicks = 0;
			minSuspension = 0;
			interval = 0;
			maxImpressions = 0;
			network = "";
			unitId = "";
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
