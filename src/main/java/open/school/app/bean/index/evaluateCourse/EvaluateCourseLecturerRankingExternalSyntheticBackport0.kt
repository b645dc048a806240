package open.school.app.bean.index.evaluateCourse
