package controller

/** MainActivity's name for its ads, ads2.AdManager. */
typealias AdsController = ads2.AdManager
