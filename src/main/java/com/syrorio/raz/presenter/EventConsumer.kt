/*
 * Forwards each CategoryItem received from an Rx stream straight to the view's showCategory
 * callback.
 */
package com.syrorio.raz.presenter

import com.syrorio.raz.util.event.CategoryItem
import com.syrorio.raz.view.CategoryCallback as LearnedWordView
import io.reactivex.functions.Consumer

class EventConsumer (private val view : LearnedWordView): Consumer<CategoryItem>{
    override fun accept(event: CategoryItem) {
        view.showCategory(event)
    }

}
