package app.viewmodel.extras

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import java.util.WeakHashMap

/**
 * What `factory {}` returns; [extras] is a map kept per bean definition.
 */
typealias ExtrasHolder<T> = KoinDefinition<T>

class Extras {
    val map = mutableMapOf<String, Any?>()
}

private val extrasByDefinition = WeakHashMap<BeanDefinition<*>, Extras>()

val ExtrasHolder<*>.extras: Extras
    get() = synchronized(extrasByDefinition) { extrasByDefinition.getOrPut(factory.beanDefinition) { Extras() } }
