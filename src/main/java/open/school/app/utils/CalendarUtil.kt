/*
 * Builds month-by-month calendar grids for a date range and converts dates between strings,
 * integers and formats. getEffectiveMonth is the main path: it splits the start and end strings
 * into numbers with getDay, getMonth and getYear, counts the months between them with
 * getMonthDifference, then steps a Calendar forward one month at a time and fills each Month with
 * Day cells. Each grid starts on Monday, with blank cells before the 1st, and cells are marked
 * when they fall inside the range. The remaining helpers format today's date, pad or pack year,
 * month and day values, and compare "yyyy-MM-dd HH:mm" times against each other or the current
 * minute.
 */
package open.school.app.utils

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import open.school.app.bean.huodong.create.Day
import open.school.app.bean.huodong.create.Month

/**
 * 日历工具类
 */
object CalendarUtil {
    /**
     * Holds the simple class name of this object, "CalendarUtil".
     */
    private val tag = CalendarUtil::class.java.simpleName

    /**
     * 计算出[startDate]到[endDate]的所有月份
     */
    fun getEffectiveMonth(startDate: String, endDate:String):ArrayList<Month>?{
        // Both dates must be "yyyy-M-d" strings; an empty one gives null instead of an empty list.
        if(TextUtils.isEmpty(startDate))
            return null
        if(TextUtils.isEmpty(endDate))
            return null

        // If the end month is before the start month, monthDifference is negative, the loop never
        // runs and this stays empty.
        val list = ArrayList<Month>()


        val startDateDay = getDay(startDate)
        val endDateDay = getDay(endDate)
        // For example, 2020-01-30 to 2020-03-02 gives (0*12)+(3-1)=2, so three months are built.
        val monthDifference = getMonthDifference(startDate, endDate)

        //YYYY-MM-DD
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(startDate)
        // The calendar starts on the start date, and each later pass moves it ahead by exactly one
        // month; only its year and month are read.
        val calendar = Calendar.getInstance()
        calendar.time = date

        for(i in 0..monthDifference){
            if(i != 0)
                //下一个月
                calendar.add(Calendar.MONTH, 1)

            //一个月的日期列表
            val dayList: ArrayList<Day> = ArrayList()

            //一个月的最大日期
            val maxDay = calendar.getActualMaximum(Calendar.DATE)
            //一个月的第一天
            val theFirstDay = "${calendar.get(Calendar.YEAR)}" +
                    "-${calendar.get(Calendar.MONTH)+1}" +
                    "-01"

            //计算一个月的第一天, 在周几上
            val theFirstDayOFWeek =
                    if(getDayOfWeek(theFirstDay) == 1) 7
                    else getDayOfWeek(theFirstDay)-1

            //填充第一天以前的空位
            if (theFirstDayOFWeek > 1 && 1 < theFirstDayOFWeek) {
                // A do-while adds theFirstDayOFWeek-1 blanks. If March 2020 starts on a Sunday,
                // DAY_OF_WEEK 1 maps to 7, so six blanks fill Monday to Saturday.
                var j = 1
                do {
                    dayList.add(Day("", false, false, ""))
                } while (++j < theFirstDayOFWeek)
            }

            //填充第一天以后的日期列表
            if (!(maxDay < 1) && (1 <= maxDay)) {
                // Days are numbered from 1 to the month's real length, so February 2020 gets 29
                // cells.
                for (m in 1..maxDay) {
                    //是否是开始的那一天
                    val isFirstWeek: Boolean

                    //是否在计划范围内
                    val isPlan:Boolean =
                        if (monthDifference == 0) {
                            // When the range is a single month, only days from startDateDay to
                            // endDateDay inclusive are in the plan.
                            if (startDateDay <= m && m < (endDateDay + 1)) {
                                isFirstWeek = m == startDateDay
                                true
                            } else {
                                isFirstWeek = false
                                false
                            }
                        } else {
                            // In the first of several months, the plan runs from the start day to
                            // the month's end. In the example, that is Jan 30 and 31.
                            if (i == 0) {
                                if (startDateDay <= m && m < maxDay + 1) {
                                    isFirstWeek = m == startDateDay
                                    true
                                } else {
                                    isFirstWeek = false
                                    false
                                }
                            } else {
                                // Only the start day in the first month is flagged, so every later
                                // month has no flagged cell.
                                isFirstWeek = false

                                // Middle months are fully in the plan, and the last month is
                                // planned from day 1 to endDateDay. In the example, that is Feb 1
                                // to 29, then Mar 1 and 2.
                                i != monthDifference || (1 <= m && m <= endDateDay)
                            }
                        }

                    dayList.add(Day("$m", isPlan, isFirstWeek, ""))
                }
            }

            //是否是当前月份
            val isCurrent: Boolean =
                if (calendar.get(Calendar.YEAR) == getTodayYear() && calendar.get(Calendar.MONTH)+1 == getTodayMonth()) {
                    // Marks the month whose year and 1-based month equal today's, for example 2020
                    // and 3.
                    true
                } else {
                    false
                }

            //添加
            list.add(Month("${calendar.get(Calendar.YEAR)}年${calendar.get(Calendar.MONTH)+1}月",
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH)+1,
                isCurrent,
                dayList))

            //结束该月
            if(i == monthDifference)
                break
        }

        return list
    }

    /**
     * 年份[date]-->Int
     */
    fun getYear(date:String):Int{
        // Expects a date split by "-" with the year first; an empty string gives 0, and a
        // non-numeric part throws NumberFormatException.
        if(TextUtils.isEmpty(date))
            return 0
        val arrays = date.split("-")
        return arrays[0].toInt()
    }

    /**
     * 月份[date]-->Int
     */
    fun getMonth(date:String):Int{
        if(TextUtils.isEmpty(date))
            return 0
        val arrays = date.split("-")
        return arrays[1].toInt()
    }

    /**
     * 日期[date]-->Int
     */
    fun getDay(date:String):Int{
        if(TextUtils.isEmpty(date))
            return 0
        val arrays = date.split("-")
        // A value with a time part, such as "2020-02-02 10:30", makes this part "02 10:30", which
        // cannot be parsed as an Int.
        return arrays[2].toInt()

    }

    private fun getYearAndMonth(date:String):String{
        // Values are joined without padding or a separator, so 2020-03-05 gives "20203".
        return "${getYear(date)}${getMonth(date)}"
    }

    /**
     * [date]要转换的String类型的时间
     * [timeFormat]时间格式
     * [date]的时间格式和[timeFormat]的时间格式必须相同
     */
    private fun parseStringToDate(date:String, timeFormat:String):Date{
        return try {
            val format = SimpleDateFormat(timeFormat, Locale.CHINA)
            format.parse(date)
        }catch (e:Exception){
            e.printStackTrace()
            // When parsing fails, the current time is returned instead of throwing.
            Date()
        }
    }

    /**
     * 获取两个月份之间的相差几个月
     */
    private fun getMonthDifference(beginDate:String, endDate:String):Int{
        val beginDate_year = getYear(beginDate)
        val endDate_year = getYear(endDate)

        val beginDate_month = getMonth(beginDate)
        val endDate_month = getMonth(endDate)

        // Only the year and month count, so 2019-12-31 to 2020-01-01 is a difference of 1.
        return (endDate_year - beginDate_year)*12 + (endDate_month - beginDate_month)
    }

    /**
     * Pads the month and day to two digits, so "2020-3-5" becomes "2020-03-05"; the year is left
     * as parsed.
     */
    fun completeDate(date:String):String{
        if(TextUtils.isEmpty(date))
            return ""

        val year:String = "${getYear(date)}"

        val month = run {
            val m_str = "${getMonth(date)}"
            if(m_str.length == 1) "0$m_str"
            else m_str
        }

        val day = run {
            val d_str = "${getDay(date)}"
            if(d_str.length == 1) "0$d_str"
            else d_str
        }

        return "$year-$month-$day"
    }

    /**
     * [date]--->星期
     */
    private fun getDayOfWeekForCN(date:String):String{
        var week = ""

        // Maps Calendar's Sunday-first numbering (1 to 7) to Chinese weekday characters; other
        // values leave it empty.
        when(getDayOfWeek(date)){
            1 -> week = "日"
            2 -> week = "一"
            3 -> week = "二"
            4 -> week = "三"
            5 -> week = "四"
            6 -> week = "五"
            7 -> week = "六"
        }

        return week
    }

    /**
     * [date]--->int
     */
    private fun getDayOfWeek(date:String):Int{
        //YYYY-MM-DD
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val calendar = Calendar.getInstance()
        calendar.time = format.parse(date)

        //日 -- 一 -- 二 -- 三 -- 四 -- 五 -- 六（1 --> 7）
        return calendar.get(Calendar.DAY_OF_WEEK)
    }

    /**
     * 获取当前日期
     */
    fun getTodayDate():Int{
        val calendar = Calendar.getInstance()
        val date = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(calendar.time)
        // Today packed as yyyyMMdd, for example 20200302, which can be compared with dateToInt or
        // getChooseDate.
        return date.toInt()
    }

    /**
     * 获取当前月份 从1开始
     */
    private fun getTodayMonth():Int{
        val calendar = Calendar.getInstance()
        val month = SimpleDateFormat("MM", Locale.CHINA).format(calendar.time)
        return month.toInt()
    }

    /**
     * 获取当前年份
     */
    private fun getTodayYear():Int{
        val calendar = Calendar.getInstance()
        val year = SimpleDateFormat("yyyy", Locale.CHINA).format(calendar.time)
        return year.toInt()
    }

    /**
     * example:2020-02-02
     */
    fun dateToInt(date:String):Int{
        val dateStr = date.replace("-", "")
        // The result only orders correctly for zero-padded input: "2020-02-02" gives 20200202, but
        // "2020-3-5" gives 202035.
        return dateStr.toInt()
    }

    /**
     * 获取当前日期
     */
    fun getTodayDateFormat():String{
        val calendar = Calendar.getInstance()
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.time)
    }

    /**
     * 获取当前时间
     */
    private fun getCurrentTime():String{
        val calendar = Calendar.getInstance()
        // 获取当前时间
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        return sdf.format(calendar.time)
    }
    /**
     * 获取别样日期
     */
     fun  parseDateByFormat(date: String?, formatStr: String):String{
        try {
            val formatter =  SimpleDateFormat(formatStr, Locale.CHINA)
            // Parses and re-formats with the same pattern, giving the value back in that pattern's
            // canonical form; any failure gives "".
            val parseTime = formatter.parse(date)

            return formatter.format(parseTime)
        }catch (e :Exception){
            e.printStackTrace()
        }

        return ""
    }

    /**
     * 把yyyy-MM-dd HH:mm格式的时间转成[formatStr]格式
     */
    fun  parseDateByFormatForTime(date: String?,formatStr: String):String{
        try {
            val likesTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
            val newTimeFormat = SimpleDateFormat(formatStr, Locale.CHINA)
            // The input must be "yyyy-MM-dd HH:mm"; any parse or pattern failure gives "".
            return newTimeFormat.format(likesTimeFormat.parse(date))
        }catch (e :Exception){
            e.printStackTrace()
        }

        return ""
    }
    /**
     * 判断[firstTime]是否在[secondTime]之后
     */
    fun dateComparison(firstTime:String, secondTime:String):Boolean{
        // Both strings must be "yyyy-MM-dd HH:mm". A strict after means equal minutes return
        // false, and bad input throws ParseException.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        val firstDate = sdf.parse(firstTime)
        val secondDate = sdf.parse(secondTime)

        return firstDate!!.after(secondDate)
    }

    /**
     * 判断选择的时间是否在当前时间之后
     */
    fun chooseAfterCurrentTime(chooseTime:String):Boolean{
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        val firstDate = sdf.parse(chooseTime)
        // The current time is cut to the minute, so a choice within the current minute does not
        // count as after.
        val secondDate = sdf.parse(getCurrentTime())

        return firstDate!!.after(secondDate)
    }

    fun chooseAfterCurrentTime(chooseTime: String,format: String):Boolean{
        val sdf = SimpleDateFormat(format, Locale.CHINA)
        val chooseDate = sdf.parse(chooseTime)
        // The current "yyyy-MM-dd HH:mm" string is parsed with the given format, which reads from
        // the start. With "yyyy-MM-dd", only today's date is compared, so any time today is not
        // after.
        val currentDate = sdf.parse(getCurrentTime())

        return chooseDate!!.after(currentDate)
    }


    fun chooseAfterOrEqualCurrentTime(chooseTime: String,format: String):Boolean{
        val sdf = SimpleDateFormat(format, Locale.CHINA)
        val chooseDate = sdf.parse(chooseTime)
        val currentDate = sdf.parse(getCurrentTime())

        // Date equality compares milliseconds, so with "yyyy-MM-dd" a choice for today counts as
        // equal.
        return chooseDate == currentDate || chooseDate!!.after(currentDate)
    }


    fun getChooseDate(year:Int, month:Int, day:Int):Int{

        val sb = StringBuilder()
        sb.append(year)

        // Pads the month and day with a zero below 10, so 2020, 3, 5 gives 20200305.
        if(month<10){
            sb.append(0)
        }
        sb.append(month)

        if(day<10){
            sb.append(0)
        }
        sb.append(day)

        return sb.toString().toInt()
    }

    fun getChooseFormatDate(year:Int, month:Int, day:Int):String{

        val sb = StringBuilder()
        sb.append(year)
        sb.append("-")

        // The same padding as getChooseDate, but with dashes, so 2020, 3, 5 gives "2020-03-05".
        if(month<10){
            sb.append(0)
        }
        sb.append(month)
        sb.append("-")

        if(day<10){
            sb.append(0)
        }
        sb.append(day)

        return sb.toString()
    }


}
