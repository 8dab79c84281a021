package circlet.app
