package app.gwo.shotclean.domain.usecase
