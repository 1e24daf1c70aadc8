package com.xy.qzfl2048.remote.model

class VmConf(val info: String?, val options: Map<String, String>?)
