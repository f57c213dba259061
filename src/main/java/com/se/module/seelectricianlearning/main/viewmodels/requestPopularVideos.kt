/*
 * Issues a GET for the given URL, headers and parameters through videosRepository, with no body;
 * the result may be null.
 */
package com.se.module.seelectricianlearning.main.viewmodels

import okhttp3.Response

internal suspend fun NavigationHostViewModel.requestPopularVideos(
    allVideosUrl:String,headers:Map<String,String>,parameters:Map<String,String>
):Response?{
    return videosRepository.getAllVideoList(allVideosUrl, headers, null, parameters, "GET")
}
