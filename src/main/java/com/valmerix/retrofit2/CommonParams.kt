package com.valmerix.retrofit2

/** The parameters of one API request: the map that is sent as its JSON body. */
class CommonParams(builder: Builder) {
    /**
     * The builder's own map, not a copy: an add on the builder afterwards shows here too.
     */
    val map: HashMap<String, Any?> = builder.map

    /** The same map as [map], for Java callers. */
    fun getParams(): HashMap<String, Any?> = map

    override fun toString(): String = map.toString()

    class Builder {
        internal val map = HashMap<String, Any?>()

        // Value comes before key. A repeated key keeps only the last value.
        fun add(value: Any?, key: String): Builder {
            map[key] = value
            return this
        }
    }
}
