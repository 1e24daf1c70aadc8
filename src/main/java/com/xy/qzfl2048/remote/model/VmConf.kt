/*
 * options is a flat string map of the shape SplashBasePresenter.applyConfig writes key by key; it
 * is null when the field is missing.
 */
package com.xy.qzfl2048.remote.model

class VmConf(val options: Map<String, String>?)
