/*
 * Enumerates industry categories, each carrying a lowercase hyphenated slug. toString returns the
 * slug instead of the constant name, so string concatenation and formatting produce the slug.
 */
package com.zalvidex.action;

public enum Industry {

	AGRICULTURE("agriculture"),
	HORTICULTURE("horticulture"),
	ANIMALS("animals"),
	BEAUTY("beauty-and-style"),
	MUSIC("music"),
	ARTS("performing-arts"),
	VISUAL_ARTS("visual-arts"),
	FINANCE("finance"),
	MANAGEMENT("management"),
	SALES("sales-and-marketing"),
	EDUCATION("education-and-childcare"),
	ENGINEERING("engineering"),
	FILM("film-and-television"),
	FOOD("food-and-drink"),
	HEALTH_CARE("alternative-health-care"),
	MEDICAL_CARE("medical-care"),
	MEDICAL_RESEARCH("medical-research"),
	PHYSICIANS("physicians"),
	JOURNALISM("journalism-and-writing"),
	LAW("law"),
	MILITARY("military"),
	HUMANITIES("humanities"),
	PHYSICAL("physical-sciences"),
	RESEARCH("research"),
	SOCIAL_SCIENCES("social-sciences"),
	COUNSELING_SERVICES("counseling-services"),
	HOME("home-and-garden"),
	SERVICES("public-and-social-services"),
	TRAVEL("travel-and-transportation-services"),
	SPORTS("sports-and-fitness"),
	TECHNOLOGY("technology"),
	BUILDING("building-and-construction"),
	MANUFACTURING("manufacturing-and-processing"),
	MECHANICAL("mechanical");

	private final String slug;

	private Industry(String slug) {
		this.slug = slug;
	}

	/**
	 * Slugs do not always follow the constant names, for example HEALTH_CARE gives
	 * alternative-health-care and ARTS gives performing-arts, so compare against toString() rather
	 * than name().
	 */
	@Override
	public String toString() {
		return slug;
	}

}
