/*
 * Issues a GET for the given URL and headers through videosRepository, with no body or parameters;
 * the result may be null.
 */
package com.se.module.seelectricianlearning.main.viewmodels

import okhttp3.Response

internal suspend fun NavigationHostViewModel.requestFavoriteVideos(
    favoriteVideosUrl:String,headers:Map<String,String>
):Response?{
    return videosRepository.getFavoriteVideosList(favoriteVideosUrl, headers, null, null, "GET")
}
