package app.viewmodel.extras

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import java.util.WeakHashMap

class Extras {
    val map = mutableMapOf<String, Any?>()
}

private val extrasByDefinition = WeakHashMap<BeanDefinition<*>, Extras>()

/** A map kept per bean definition of what `factory {}` returns. */
val KoinDefinition<*>.extras: Extras
    get() = synchronized(extrasByDefinition) { extrasByDefinition.getOrPut(factory.beanDefinition) { Extras() } }
