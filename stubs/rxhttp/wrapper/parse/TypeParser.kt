// Stand-in for RxHttp (rxhttp.*), which no registry here serves: a parser that knows its type
// arguments, read from the generic superclass of a subclass such as `object : LpParser<List<X>>() {}`.
package rxhttp.wrapper.parse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeParser<T> : Parser<T> {

    @JvmField
    protected val types: Array<Type>

    protected constructor() {
        val superclass = javaClass.genericSuperclass
        if (superclass !is ParameterizedType) throw RuntimeException("Missing type parameter.")
        types = superclass.actualTypeArguments
    }

    constructor(type: Type) {
        types = arrayOf(type)
    }
}
