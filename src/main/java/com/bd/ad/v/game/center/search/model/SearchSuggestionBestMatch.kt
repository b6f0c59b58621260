package com.bd.ad.v.game.center.search.model

/**
 * 最佳匹配
 */
class SearchSuggestionBestMatch : SearchResultModel.GameListItemBean() {
}
