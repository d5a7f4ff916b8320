package app.sytadex.travel.data

class StateData(
        val resId: Int,
        val msg: String
)
