package app.sytadex.travel.event

/**
 * 是否遵守规则
 */
class CheckRule
