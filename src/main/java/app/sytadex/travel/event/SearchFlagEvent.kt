package app.sytadex.travel.event

/**
 * 展开全屏搜索事件
 */
class SearchFlagEvent
